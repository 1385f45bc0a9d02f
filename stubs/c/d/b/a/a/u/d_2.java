// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a.u;

import c.d.b.a.a.s;

/** Native ad options. */
public class d_2 {
    public static class a_2 {
        public s d;

        public d_2 a() {
            return new d_2();
        }
    }
}
