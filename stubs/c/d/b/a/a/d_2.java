// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.e.a.nk2;

/** Ad loader. */
public class d_2 {
    public final Context a;
    public final nk2 b;

    public d_2(Context context, nk2 loader) {
        this.a = context;
        this.b = loader;
    }
}
