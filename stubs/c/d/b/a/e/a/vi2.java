// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import c.d.b.a.a.c_2;

/** Wraps an ad listener. */
public class vi2 {
    public final c_2 a;

    public vi2(c_2 listener) {
        this.a = listener;
    }
}
