// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package b.i.b;

import android.content.Context;

public class c_2 {
    public static void O(Context context, c.d.b.a.a.x.c_2 listener) {
    }
}
