/*
 * A c_2 subclass whose n() calls b() on the ListActivity's interstitialAd with a new e built from
 * an e.a_2; B() and s(int) are empty.
 */
package app.scan;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;

import com.dortaria.myphotorecovery.Activity.ListActivity;


public class ListAdListener extends c_2 {

    public final ListActivity activity;

    public ListAdListener(ListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void B() {
    }

    @Override
    public void n() {
        activity.interstitialAd.b(new e(new e.a_2()));
    }

    @Override
    public void s(int i) {
    }
}
