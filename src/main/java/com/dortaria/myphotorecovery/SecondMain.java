/*
 * Sets restoredPhotosPath when the home screen is created, and ImageLoadTask and the tests read
 * it, so this screen must have been created before either of them uses the path. A single click
 * handler serves all three buttons and chooses by view id. The scans run as background tasks
 * started from here.
 */
package com.dortaria.myphotorecovery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.SecondMainAdListener;
import app.scan.StorageScanTask;
import app.scan.task.DeepScanTask;

import com.dortaria.myphotorecovery.Activity.RestoredScannerActivity;
import com.dortaria.myphotorecovery.Activity.back;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

/**
 * The home screen: starts a scan or a deep scan, or opens the restored photos. Back opens the exit
 * screen.
 */
public class SecondMain extends AppCompatActivity implements View.OnClickListener {
    /**
     * The folder restored copies go to, ending in "/".
     */
    public static String restoredPhotosPath;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_main);
        // Built from the primary external storage root: a root of /sdcard gives
        // /sdcard/RestoredPhotos/. The trailing slash lets callers append a file name directly.
        restoredPhotosPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RestoredPhotos/";
        adContainer = findViewById(R.id.ad_view_container);
        MainActivity.addBanner(this, adContainer, new SecondMainAdListener(this));
        findViewById(R.id.scan).setOnClickListener(this);
        findViewById(R.id.deep_scan).setOnClickListener(this);
        findViewById(R.id.restored).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.scan) {
            // Each tap makes a new task, since an AsyncTask instance can be executed only once.
            new StorageScanTask(this).execute();
        } else if (view.getId() == R.id.deep_scan) {
            new DeepScanTask(this).execute();
        } else {
            // Any other id opens the restored-photos grid, and among the three registered buttons
            // that can only be restored.
            startActivity(new Intent(this, RestoredScannerActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the home screen; the exit screen decides whether the app leaves.
        startActivity(new Intent(this, back.class));
    }
}
