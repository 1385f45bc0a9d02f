// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

/** Video options. */
public class s {
    public static class a_2 {
        public boolean a;

        public s a() {
            return new s();
        }
    }
}
