package app.scan.task;

import com.dortaria.myphotorecovery.DeepScanner.DeepFolderActivity;

public class DeepFolderHandler extends c.d.b.a.a.c_2 {
    public final DeepFolderActivity activity;

    public DeepFolderHandler(DeepFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void B() {
        // Set here and cleared in s, so the flag is true only while an ad has loaded and not
        // failed.
        this.activity.adPending = true;
    }

    @Override
    public void n() {
        DeepFolderActivity folderActivity = this.activity;
        // The next interstitial is requested before the pending action runs, so one is ready for
        // the next use.
        folderActivity.interstitialAd.b(new c.d.b.a.a.e(new c.d.b.a.a.e.a_2()));
        DeepFolderActivity deepFolderActivity = this.activity;
        // 1 deletes the selection and 2 starts RestoreImagesTask; any other value does nothing once
        // the ad closes.
        int i = deepFolderActivity.pendingAction;
        if (i == 1) {
            DeepFolderActivity.deleteSelectedFiles(deepFolderActivity);
        } else if (i == 2) {
            deepFolderActivity.new RestoreImagesTask().execute(new Void[0]);
        }
    }

    @Override
    public void s(int i) {
        this.activity.adPending = false;
    }
}
