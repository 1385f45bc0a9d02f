// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import c.d.b.a.a.u.k;

/** Wraps a native-ad listener. */
public class i5 {
    public i5(k.a_2 listener) {
    }
}
