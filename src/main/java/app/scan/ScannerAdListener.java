/*
 * A c_2 subclass that keeps the RestoredScannerActivity it was given; B() makes that activity's
 * adContainer visible, and s(int) leaves it unchanged, so nothing here hides it again.
 */
package app.scan;

import android.view.View;

import c.d.b.a.a.c_2;

import com.dortaria.myphotorecovery.Activity.RestoredScannerActivity;

public class ScannerAdListener extends c_2 {

    public final RestoredScannerActivity activity;

    public ScannerAdListener(RestoredScannerActivity restoredScannerActivity) {
        this.activity = restoredScannerActivity;
    }

    @Override
    public void B() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void s(int i) {
    }
}
