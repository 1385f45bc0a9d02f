package com.dortaria.myphotorecovery.DeepScanner;

import android.os.Bundle;

import app.scan.task.DeepFolderHandler;

import com.dortaria.myphotorecovery.Activity.FolderActivity;

/**
 * The images of one deep-scan folder; its interstitial's close runs the pending action.
 */
public class DeepFolderActivity extends FolderActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        interstitialAd.c(new DeepFolderHandler(this));
    }
}
