// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

/** Video controller. */
public class r {
    /** Video callbacks. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
