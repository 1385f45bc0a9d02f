/*
 * Shows the activity_show_photos layout and nothing else; it reads no extras and sets no
 * listeners.
 */
package com.dortaria.myphotorecovery.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

public class ShowPhotos extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photos);
    }
}
