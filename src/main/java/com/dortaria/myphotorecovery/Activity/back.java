/*
 * Builds the exit screen in onCreate. The layout is set first so that the container and both
 * buttons can be found, a banner is loaded into the container, and then each button gets its click
 * handler.
 */
package com.dortaria.myphotorecovery.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.scan.BackAdListener;

import com.dortaria.myphotorecovery.MainActivity;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

/**
 * The exit screen: Exit leaves the app, Cancel returns to the home screen.
 */
public class back extends AppCompatActivity {
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        adContainer = findViewById(R.id.ad_view_container);
        MainActivity.addBanner(this, adContainer, new BackAdListener(this));
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this activity and every activity below it in the same
                // task, so the app leaves instead of going back to the home screen.
                finishAffinity();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
