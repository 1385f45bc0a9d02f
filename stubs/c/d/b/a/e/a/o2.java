// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import c.d.b.a.a.u.d_2;

/** Wraps native ad options. */
public class o2 {
    public o2(d_2 options) {
    }
}
