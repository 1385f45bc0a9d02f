/*
 * Shows in a grid the images an ImageLoadTask finds for "restored", with a scan animation until
 * results arrive, and lets the user delete the items ImageGridAdapter reports as selected. The
 * task gets the ScanHandler, which handles messages with what 1000, 2000 and 3000. These in turn
 * replace scannedItems and fade out the animation, redraw the grid, and show a found-files count.
 * onCreate also builds a native ad loader step by step. Each builder step catches its own
 * RemoteException, passes it on with a message and goes on to the next step. After a delete, the
 * activity restarts with its own intent, so the scan runs again.
 */
package com.dortaria.myphotorecovery.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.ClickCounter;
import app.photo.core.scan.NativeAdListener;
import app.scan.ScannerAdListener;
import photo.recovery.selection.ImageGridAdapter;
import photo.recovery.selection.ImageItem;
import app.photo.core.selection.ImageLoadTask;

import c.d.b.a.a.c_2;
import c.d.b.a.a.e;
import c.d.b.a.a.l;
import c.d.b.a.a.s;
import c.d.b.a.a.u.k;
import c.d.b.a.a.y.b.o0;
import c.d.b.a.e.a.dj2;
import c.d.b.a.e.a.hm2;
import c.d.b.a.e.a.i5;
import c.d.b.a.e.a.km2;
import c.d.b.a.e.a.nk2;
import c.d.b.a.e.a.o2;
import c.d.b.a.e.a.oj2;
import c.d.b.a.e.a.ta;
import c.d.b.a.e.a.uj2;
import c.d.b.a.e.a.vi2;
import c.d.b.a.e.a.zj2;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import java.io.File;
import java.util.ArrayList;

public class RestoredScannerActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public k nativeAd;
    public ScanHandler scanHandler;
    /**
     * The adapter's backing list; the handler refills it in place, so the adapter's reference
     * stays valid.
     */
    public ArrayList<ImageItem> scannedItems = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    public GridView gallery;
    public ImageView scanAnimation;
    public TextView itemCount;
    /**
     * Static, so the last toolbar created by any instance stays reachable after that screen
     * closes.
     */
    public static Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Back press counts the press and starts loading an interstitial, then closes the screen.
        ClickCounter.increment();
        l interstitialAd = new l(this);
        interstitialAd.d(getString(R.string.interstitial_id));
        e adRequest1 = new e(new e.a_2());
        interstitialAd.b(adRequest1);
        interstitialAd.c(new c_2() {
            @Override
            public void B() {
            }
        });
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restore);
        toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        scanHandler = new ScanHandler();
        gallery = findViewById(R.id.gvGallery);
        // The adapter gets the scannedItems instance itself, which notifyDataSetChanged later
        // redraws.
        imageAdapter = new ImageGridAdapter(this, scannedItems);
        gallery.setAdapter(imageAdapter);
        itemCount = findViewById(R.id.tvItems);
        scanAnimation = findViewById(R.id.iv_start_scan_anim);
        Animation at = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        // Runs until the handler receives message 1000 and replaces it with a fade-out.
        scanAnimation.startAnimation(at);
        // The handler is passed in so results come back to the main thread as messages.
        new ImageLoadTask(this,scanHandler).execute("restored");
        String adUnitId = getResources().getString(R.string.native_ad);
        o0.f(this,"context cannot be null");
        oj2 loaderFactory = zj2.j.b;
        ta mediationAdapter = new ta();
        nk2 loaderBuilder = new uj2(loaderFactory,this, adUnitId,mediationAdapter).b(this,false);
        adContainer = findViewById(R.id.framelayouto);
        try {
            // A RemoteException at one builder step is passed to J1 with a message, and setup goes
            // on to the next step.
            loaderBuilder.P5(new i5(new NativeAdListener(this)));
        } catch (RemoteException e) {
            c.d.b.a.a.w.a_2.J1("Failed to add google native ad listener", e);
        }
        c.d.b.a.a.u.d_2.a_2 optionsBuilder = new c.d.b.a.a.u.d_2.a_2();
        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = true;
        optionsBuilder.d = videoOptionsBuilder.a();
        c.d.b.a.a.u.d_2 nativeAdOptions = optionsBuilder.a();
        try {
            loaderBuilder.U2(new o2(nativeAdOptions));
        } catch (RemoteException e) {
            c.d.b.a.a.w.a_2.J1("Failed to specify native ad options", e);
        }
        try {
            loaderBuilder.i5(new vi2(new ScannerAdListener(this)));
        } catch (RemoteException e) {
            c.d.b.a.a.w.a_2.J1("Failed to set AdListener.", e);
        }
        c.d.b.a.a.d_2 adLoader = null;
        try {
            adLoader = new c.d.b.a.a.d_2(this, loaderBuilder.Z5());
        } catch (RemoteException e3) {
            c.d.b.a.a.w.a_2.F1("Failed to build AdLoader.", e3);
        }
        km2 requestParams = new km2();
        // registers a test device for the native ad request
        requestParams.d.add("YOUR_TEST_DEVICE_ID");
        hm2 adRequest = new hm2(requestParams);
        try {
            adLoader.b.N5(dj2.a(adLoader.a, adRequest));
        } catch (RemoteException e4) {
            c.d.b.a.a.w.a_2.F1("Failed to load ad.", e4);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Delete selected items?");
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        File currentFile;
                        // Only items the adapter reports as selected are touched.
                        ArrayList<ImageItem> selectedItems = imageAdapter.getSelectedItems();
                        for (int i2 = 0; i2 < selectedItems.size(); i2++) {
                            currentFile = new File(selectedItems.get(i2).path);
                            // A scan broadcast is sent only for files that were really deleted;
                            // failed deletes are skipped without notice.
                            if (currentFile.delete()) {
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(currentFile)));
                            }
                        }
                        // Finishing and then starting the same intent recreates the screen, so a
                        // new scan lists what remains.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                });
                builder.create().show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }

    /**
     * Created in onCreate on the main thread, so handleMessage runs there and may touch views.
     */
    public class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1000:
                    // Fades from opaque to transparent over 500 ms; setFillAfter keeps the final
                    // state, and the listener then hides the view.
                    AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                    fadeOut.setDuration(500);
                    fadeOut.setFillAfter(true);
                    fadeOut.setAnimationListener(new ScanAnimationListener());
                    scannedItems.clear();
                    // obj is cast to a raw ArrayList and its items are added to the adapter's list
                    // as they are.
                    scannedItems.addAll((ArrayList) message.obj);
                    imageAdapter.notifyDataSetChanged();
                    itemCount.setVisibility(View.GONE);
                    scanAnimation.clearAnimation();
                    scanAnimation.startAnimation(fadeOut);
                    return;
                case 2000:
                    imageAdapter.notifyDataSetChanged();
                    return;
                case 3000:
                    // An obj of 42, for example, shows "42 files found".
                    itemCount.setText(message.obj.toString() + " files found");
                    return;
                default:
                    return;
            }
        }

        /**
         * Sets the scan image to GONE once the fade ends, so it no longer takes up layout space.
         */
        public class ScanAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationEnd(Animation animation) {
                scanAnimation.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        }
    }
}
