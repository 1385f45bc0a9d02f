// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

import c.d.b.a.e.a.km2;

/** Ad request. */
public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
        public final km2 a = new km2();
    }
}
