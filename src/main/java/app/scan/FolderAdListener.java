package app.scan;

import c.d.b.a.a.c_2;

import com.dortaria.myphotorecovery.Activity.FolderActivity;

public class FolderAdListener extends c_2 {

    public final FolderActivity activity;

    public FolderAdListener(FolderActivity folderActivity) {
        this.activity = folderActivity;
    }

    @Override
    public void B() {
        this.activity.adPending = true;
    }

    /**
     * After n(), another interstitial is loaded, then the action deferred behind the ad runs: 1
     * deletes the selection, 2 runs RestoreImagesTask. Any other value does nothing.
     */
    @Override
    public void n() {
        activity.loadInterstitialAd();
        int pendingAction = activity.pendingAction;
        if (pendingAction == 1) {
            FolderActivity.deleteSelectedFiles(activity);
        } else if (pendingAction == 2) {
            activity.new RestoreImagesTask().execute();
        }
    }

    /**
     * adPending tracks whether an ad is ready. B() sets it and s() clears it.
     */
    @Override
    public void s(int i) {
        this.activity.adPending = false;
    }
}
