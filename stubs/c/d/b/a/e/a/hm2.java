// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

/** Request built from its parameters. */
public class hm2 {
    public hm2(km2 parameters) {
    }
}
