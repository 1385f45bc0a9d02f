/*
 * A c_2 subclass that makes SecondMain's adContainer visible when B() is called; s(int) is empty,
 * so the container is left unchanged.
 */
package app.ads;

import android.view.View;

import c.d.b.a.a.c_2;

import com.dortaria.myphotorecovery.SecondMain;

public class SecondMainAdListener extends c_2 {

    public final SecondMain activity;

    public SecondMainAdListener(SecondMain secondMain) {
        this.activity = secondMain;
    }

    @Override
    public void B() {
        activity.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void s(int i) {
    }
}
