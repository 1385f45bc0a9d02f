package com.dortaria.myphotorecovery.DeepScanner;

import android.os.Bundle;
import android.view.View;

import app.scan.task.DeepListHandler;
import app.scan.task.DeepScanTask;

import com.dortaria.myphotorecovery.Activity.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The deep scan's folder list: its tiles open DeepFolderActivity. Delete and restore record
 * pendingAction, then show the ad, whose close runs the action, or act at once when none is ready.
 */
public class DeepListActivity extends ListActivity {
    public int pendingAction = 0; // 1 = delete, 2 = restore
    public DeepListHandler adHandler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adHandler = new DeepListHandler(this);
        interstitialAd.c(adHandler);
    }

    @Override
    public void onResume() {
        super.onResume();
        View.OnClickListener action = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = view == deleteButton ? 1 : 2;
                if (interstitialAd.a()) {
                    interstitialAd.f();
                } else {
                    // No ad to wait for: run the action as the ad's close would.
                    adHandler.n();
                }
            }
        };
        deleteButton.setOnClickListener(action);
        restoreButton.setOnClickListener(action);
    }

    @Override
    public HashMap<String, ArrayList<String>> results() {
        return DeepScanTask.foundFilesByDir;
    }

    @Override
    public Class<?> folderScreen() {
        return DeepFolderActivity.class;
    }
}
