// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a.x;

/** Initialization listener. */
public interface c_2 {
    void a(b_2 status);
}
