/*
 * Callback object tied to one DeepFolderActivity. B sets the activity's adPending flag and s
 * clears it. n first hands a new c.d.b.a.a.e to the activity's interstitialAd, then runs the
 * action stored in pendingAction.
 */
package app.scan.task;

import com.dortaria.myphotorecovery.DeepScanner.DeepFolderActivity;

public class DeepFolderHandler extends c.d.b.a.a.c_2 {
    public final DeepFolderActivity activity;

    public DeepFolderHandler(DeepFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void B() {
        this.activity.adPending = true;
    }

    @Override
    public void n() {
        activity.interstitialAd.b(new c.d.b.a.a.e(new c.d.b.a.a.e.a_2()));
        // 1 deletes the selection and 2 starts RestoreImagesTask; any other value does nothing once
        // the ad closes.
        int pendingAction = activity.pendingAction;
        if (pendingAction == 1) {
            DeepFolderActivity.deleteSelectedFiles(activity);
        } else if (pendingAction == 2) {
            // RestoreImagesTask is an inner class, so it is created through this activity
            // instance, and execute starts it.
            activity.new RestoreImagesTask().execute();
        }
    }

    @Override
    public void s(int i) {
        this.activity.adPending = false;
    }
}
