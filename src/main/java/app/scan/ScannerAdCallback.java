/*
 * An empty r.a_2 subclass: the RestoredScannerActivity argument is ignored and a() does nothing.
 */
package app.scan;

import c.d.b.a.a.r;

import com.dortaria.myphotorecovery.Activity.RestoredScannerActivity;

public class ScannerAdCallback extends r.a_2 {

    public ScannerAdCallback(RestoredScannerActivity activity) {
    }

    @Override
    public void a() {
    }
}
