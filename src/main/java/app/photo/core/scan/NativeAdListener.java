package app.photo.core.scan;

import c.d.b.a.a.u.k;

import com.dortaria.myphotorecovery.Activity.RestoredScannerActivity;

/**
 * Keeps the native ad that loads in the activity's nativeAd.
 */
public class NativeAdListener implements k.a_2 {

    public final RestoredScannerActivity activity;

    public NativeAdListener(RestoredScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(k ad) {
        activity.nativeAd = ad;
    }
}
