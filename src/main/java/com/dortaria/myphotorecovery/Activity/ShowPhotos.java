package com.dortaria.myphotorecovery.Activity;

import android.os.Bundle;

import b.b.c.h;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

/**
 * Only inflates its layout.
 */
public class ShowPhotos extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_photos);
    }
}
