// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

import android.content.Context;

/** Interstitial: a load reports no fill (3) to its listener; it is never loaded, so never shown. */
public class l {
    private c_2 listener;

    public l(Context context) {
    }

    public void d(String adUnitId) {
    }

    public void b(e request) {
        if (listener != null) {
            listener.s(3);
        }
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    public void f() {
    }
}
