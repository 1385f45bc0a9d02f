package com.dortaria.myphotorecovery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.ads.MainActivityAdListener;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

/**
 * Opened after the splash: asks for the storage permissions the scans and restores need, and its
 * Start button opens the home screen.
 */
public class MainActivity extends AppCompatActivity {
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        adContainer = findViewById(R.id.ad_view_container);
        addBanner(this, adContainer, new MainActivityAdListener(this));
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SecondMain.class));
            }
        });
    }

    /**
     * Adds a banner to the hidden container and loads it; the listener shows the container once an
     * ad loads.
     */
    public static void addBanner(Activity activity, FrameLayout container, c_2 listener) {
        c.d.b.a.a.h banner = new c.d.b.a.a.h(activity);
        banner.setAdUnitId(activity.getString(R.string.banner_id));
        banner.setAdListener(listener);
        container.addView(banner);
        banner.a(new e(new e.a_2()));
    }
}
