// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a;

import android.content.Context;
import android.view.View;

/** Banner: an empty view; a load reports no fill (3) to its listener. */
public class h extends View {
    private c_2 listener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f size) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e request) {
        if (listener != null) {
            listener.s(3);
        }
    }
}
