package app.scan;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;

import com.dortaria.myphotorecovery.Activity.ListActivity;

import java.util.ArrayList;

public class ListAdListener extends c_2 {

    public final ListActivity activity;

    public ListAdListener(ListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void B() {
        ArrayList<String> list = ListActivity.folderNames;
    }

    @Override
    public void n() {
        ArrayList<String> list = ListActivity.folderNames;
        // Requests the next interstitial with a fresh default request as soon as one is reported
        // by n().
        activity.interstitialAd.b(new e(new e.a_2()));
    }

    @Override
    public void s(int i) {
        ArrayList<String> list = ListActivity.folderNames;
    }
}
