// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a.u;

/** Native ad. */
public class k {
    /** Told of each native ad that loads. */
    public interface a_2 {
        void a(k ad);
    }
}
