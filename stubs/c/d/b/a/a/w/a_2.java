// Stand-in for the ad SDK, which is not served here: no ad network is reachable, so nothing ever loads.
package c.d.b.a.a.w;

import android.util.Log;

/** Logging. */
public class a_2 {
    public static void J1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void F1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
