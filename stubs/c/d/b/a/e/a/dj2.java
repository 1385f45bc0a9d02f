// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import android.content.Context;

/** Request as the loader sends it. */
public class dj2 {
    public static dj2 a(Context context, hm2 request) {
        return new dj2();
    }
}
