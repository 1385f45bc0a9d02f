// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.e.a;

import android.content.Context;

/** Makes a native ad loader builder. */
public class uj2 {
    public uj2(oj2 factory, Context context, String adUnitId, ta adapter) {
    }

    public nk2 b(Context context, boolean flag) {
        return new nk2();
    }
}
