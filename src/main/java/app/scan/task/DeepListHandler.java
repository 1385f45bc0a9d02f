/*
 * Callback object tied to one DeepListActivity, whose B and s do nothing. n hands a new
 * c.d.b.a.a.e to the activity's interstitialAd, then reads pendingAction to pick the follow-up
 * work.
 */
package app.scan.task;

import com.dortaria.myphotorecovery.DeepScanner.DeepListActivity;

public class DeepListHandler extends c.d.b.a.a.c_2 {
    public final DeepListActivity activity;

    public DeepListHandler(DeepListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void B() {
    }

    @Override
    public void n() {
        activity.interstitialAd.b(new c.d.b.a.a.e(new c.d.b.a.a.e.a_2()));
        // 1 deletes the selected files and 2 starts RestoreTask; any other value only reloads the
        // ad.
        int pendingAction = activity.pendingAction;
        if (pendingAction == 1) {
            DeepListActivity.deleteSelected(activity);
        } else if (pendingAction == 2) {
            // RestoreTask is an inner class, so it is built through this activity instance before
            // execute starts it.
            activity.new RestoreTask().execute();
        }
    }

    @Override
    public void s(int i) {
    }
}
