/*
 * A c_2 subclass that makes the back activity's adContainer visible on B(); s(int) does nothing.
 */
package app.scan;

import android.view.View;

import c.d.b.a.a.c_2;

import com.dortaria.myphotorecovery.Activity.back;

public class BackAdListener extends c_2 {

    public final back activity;

    public BackAdListener(back backActivity) {
        this.activity = backActivity;
    }

    @Override
    public void B() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void s(int i) {
    }
}
