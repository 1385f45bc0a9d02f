// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

import android.content.Context;

/** Banner size. */
public class f {
    public static f a(Context context, int widthDp) {
        return new f();
    }
}
