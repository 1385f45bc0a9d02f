/*
 * Shows the images of one folder, chosen by the "position" intent extra, in a two-column staggered
 * grid, and lets the user select them and then delete or copy the chosen files. The paths and
 * folder name come from ListActivity's static lists at that index. imagePaths and imageItems are
 * kept index-aligned, while selectedPaths and selectedPositions hold the selection, and a
 * selection bar shows while anything is picked. Delete runs on the UI thread through
 * deleteSelectedFiles, and restore copies files in a background RestoreImagesTask. Pressing back
 * sends the paths deleted during the visit, with the folder name, in a local broadcast.
 */
package com.dortaria.myphotorecovery.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c.d.b.a.a.e;
import c.d.b.a.a.l;
import c.d.b.a.a.x.c_2;

import app.ads.ClickCounter;
import app.scan.FolderAdListener;
import photo.recovery.model.FileItem;

import com.bumptech.glide.Glide;
import com.dortaria.myphotorecovery.SecondMain;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FolderActivity extends AppCompatActivity {
    /**
     * Replaced in onCreate by the list stored at the intent's position; its order must match
     * imageItems, because deletion finds an item by the index of its path here.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * One FileItem per entry of imagePaths, in the same order; its selected flag drives the check
     * mark and tint in the adapter.
     */
    public ArrayList<FileItem> imageItems = new ArrayList<>();
    /**
     * Paths removed by deleteSelectedFiles during this visit, sent out by onBackPressed.
     */
    public ArrayList<String> deletedPaths = new ArrayList<>();
    /**
     * Paths the user picked; delete and restore both act on this list and clear it when done.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * When true, the delete and restore buttons call showInterstitialAd instead of acting, leaving
     * the requested action in pendingAction.
     */
    public boolean adPending = false;
    public int pendingAction = 0; // 1 = delete, 2 = restore
    /**
     * Fallback for a missing "position" extra, which opens the first folder.
     */
    public static final int DEFAULT_VALUE = 0;

    public String folderName;
    public LinearLayout selectionLayout;
    public FolderImageAdapter imageAdapter;
    /**
     * Adapter positions beside selectedPaths; the item click removes by Integer.valueOf so it
     * drops the value, not the element at that index.
     */
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    public l interstitialAd;
    public c.d.b.a.a.h bannerAdView;
    public FrameLayout adContainer;


    @SuppressLint({"ResourceType", "CutPasteId"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        this.interstitialAd = new l(this);

        this.interstitialAd.d(getResources().getString(R.string.interstitial_id));
        this.interstitialAd.c(new FolderAdListener(this));

        e adRequest1 = new e(new e.a_2());
        interstitialAd.b(adRequest1);

        b.i.b.c_2.O(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 initializationStatus) {
            }
        });

        // Lookup the AdView as a resource from the layout.
        adContainer = findViewById(R.id.ad_view_container);

        // The banner view is created in code and added to ad_view_container, then sized and loaded
        // below.
        bannerAdView = new c.d.b.a.a.h(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_id));
        adContainer.addView(bannerAdView);

        e.a_2 adRequestBuilder = new e.a_2();
        // register the test device
        adRequestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        e adRequest = new e(adRequestBuilder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp is pixels divided by density, e.g. 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        c.d.b.a.a.f adSize = c.d.b.a.a.f.a(this, adWidth);
        bannerAdView.setAdSize(adSize);
        bannerAdView.a(adRequest);

        Button delete_btn = findViewById(R.id.delete);
        Button restore_btn = findViewById(R.id.restore);
        selectionLayout = findViewById(R.id.my_layout);
        selectionLayout.setVisibility(View.GONE);

        LinearLayout select_all_btn = findViewById(R.id.select_all_btn);
        LinearLayout deselect_all_btn = findViewById(R.id.deselect_all_btn);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);

        Intent intent = getIntent();
        int position = intent.getIntExtra("position", DEFAULT_VALUE);

        imagePaths = ListActivity.folders.get(position);
        // Each path becomes an unselected FileItem, so imageItems starts index-aligned with
        // imagePaths.
        for (String p : imagePaths) {
            FileItem fileItem = new FileItem(p, false);
            imageItems.add(fileItem);
        }

        folderName = ListActivity.folderNames.get(position);
        imageAdapter = new FolderImageAdapter(this, imageItems);

        // An empty folder still gets the adapter; the toast is only a notice.
        if (imageItems.size() == 0)
            Toast.makeText(FolderActivity.this, "No image found!", Toast.LENGTH_LONG).show();

        recyclerView.setAdapter(imageAdapter);

        select_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both selection lists are rebuilt from scratch, so repeated presses add no
                // duplicates; with 3 items the positions become 0, 1, 2.
                selectedPaths.clear();
                selectedPositions.clear();
                for (int i = 0; i < imageItems.size(); i++) {
                    imageItems.get(i).selected = true;
                    selectedPaths.add(imageItems.get(i).path);
                    selectedPositions.add(i);
                }

                imageAdapter.setItems(imageItems);
                selectionLayout.setVisibility(View.VISIBLE);
            }
        });

        deselect_all_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the lists and every flag, then redraws so all check marks and tints go
                // away.
                selectedPaths.clear();
                selectedPositions.clear();
                for (int i = 0; i < imageItems.size(); i++) {
                    imageItems.get(i).selected = false;
                }
                imageAdapter.setItems(imageItems);
                selectionLayout.setVisibility(View.GONE);
            }
        });


        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pendingAction is set before the branch, so the intended action is recorded even
                // when the ad path is taken.
                pendingAction = 1;

                if (adPending) {
                    showInterstitialAd();
                } else {
                    deleteSelectedFiles(FolderActivity.this);
                }
            }
        });

        restore_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingAction = 2;

                if (adPending) {
                    showInterstitialAd();
                } else {
                    // A new task is built on each press, since an AsyncTask can run only once, and
                    // it copies selectedPaths when constructed.
                    RestoreImagesTask restoreImagesTask = new RestoreImagesTask();
                    restoreImagesTask.execute();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        selectedPaths.clear();
        // Only receivers registered through LocalBroadcastManager for the "Deleted Paths" action
        // in this process get this intent.
        Intent i = new Intent("Deleted Paths");
        i.putExtra("Deleted List", deletedPaths);
        i.putExtra("folder_name", folderName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(i);
        finish();
        super.onBackPressed();
    }

    public class FolderImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<FileItem> items;

        @Override
        public int getItemCount() {
            // A null items list counts as zero rows through the caught NullPointerException.
            try {
                return items.size();
            } catch (NullPointerException e) {
                return 0;
            }
        }

        /**
         * Replaces the list and redraws every row; callers pass imageItems itself after changing
         * its flags or contents.
         */
        public void setItems(List<FileItem> fileItems) {
            this.items = fileItems;

            notifyDataSetChanged();
        }

        public FolderImageAdapter(Context context, List<FileItem> items) {
            this.items = items;
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public final View itemView;
            public final ImageView image;
            public final LinearLayout desLayout;
            public final ImageView checkImage;

            /**
             * The description layout and check mark start hidden; onBindViewHolder shows the check
             * for selected items.
             */
            public ImageViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                image = itemView.findViewById(R.id.image);
                desLayout = itemView.findViewById(R.id.des_layout);
                desLayout.setVisibility(View.GONE);
                checkImage = itemView.findViewById(R.id.check_img);
                checkImage.setVisibility(View.GONE);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image, parent, false);
            return new ImageViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            final ImageViewHolder holder1 = (ImageViewHolder) holder;

            // Both branches set the check mark and tint, because a recycled holder still shows the
            // previous row's state; the tint has alpha 65 of 255, and the fully transparent colour
            // clears it.
            if (imageItems.get(position).selected == true) {
                holder1.checkImage.setVisibility(View.VISIBLE);
                holder1.image.setColorFilter(Color.argb(65, 64, 66, 1));
            } else {
                holder1.checkImage.setVisibility(View.GONE);
                holder1.image.setColorFilter(Color.argb(0, 0, 0, 0));
            }

            // A tap toggles the item: selecting adds its path and position and shows the bar.
            holder1.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items.get(position).selected == false) {
                        items.get(position).selected = true;
                        holder1.checkImage.setVisibility(view.VISIBLE);
                        holder1.image.setColorFilter(Color.argb(65, 64, 66, 1));
                        selectedPaths.add(imagePaths.get(position));
                        selectedPositions.add(position);

                        if (selectedPaths.size() == 0)
                            return;
                        selectionLayout.setVisibility(view.VISIBLE);

                    } else {
                        // The bar is hidden first and shown again only if other paths remain; with
                        // two selected, deselecting one leaves the bar visible.
                        selectionLayout.setVisibility(view.GONE);

                        items.get(position).selected = false;
                        holder1.checkImage.setVisibility(view.GONE);
                        holder1.image.setColorFilter(Color.argb(0, 0, 0, 0));
                        // remove(Object) drops the first path equal to this one.
                        selectedPaths.remove(imagePaths.get(position));
                        selectedPositions.remove(Integer.valueOf(position));

                        if (selectedPaths.size() == 0)
                            return;
                        selectionLayout.setVisibility(view.VISIBLE);

                    }
                }
            });

            // The path is loaded with Glide, showing the launcher icon until the image arrives.
            Glide.with(holder1.image.getContext()).load(items.get(position).path).placeholder(R.mipmap.ic_launcher).into(holder1.image);
        }
    }

    /**
     * Static and handed the activity; each selected path is deleted, checked for existence, and
     * when gone is removed from both lists, added to deletedPaths and counted.
     */
    public static void deleteSelectedFiles(FolderActivity activity) {
        int i = 0;
        for (String s : activity.selectedPaths) {
            new File(s).delete();
            // A file still on disk stays listed, unselected as the cleared lists below, and is not
            // counted in the toast.
            if (new File(s).exists()) {
                activity.imageItems.get(activity.imagePaths.indexOf(s)).selected = false;
                continue;
            }
            // Asks the media scanner to rescan the path so the media index can reflect the
            // removal.
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(s))));

            // imageItems is index-aligned with imagePaths, so the path's index is its item's.
            activity.imageItems.remove(activity.imagePaths.indexOf(s));
            // Must come after the item removal above, which looks up this path's index in
            // imagePaths.
            activity.imagePaths.remove(s);
            activity.deletedPaths.add(s);
            i += 1;
        }

        activity.imageAdapter.setItems(activity.imageItems);
        // E.g. 3 selected with one still on disk gives "2 file(s) deleted".
        String text = i + " file(s) deleted";
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();

        activity.selectedPositions.clear();
        activity.selectedPaths.clear();
        activity.selectionLayout.setVisibility(View.GONE);
    }

    // restore operation
    public class RestoreImagesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Counts destination files that exist after their copy attempt, read by onPostExecute.
         */
        public int copied = 0;
        // The selection as the restore was started; a delete or deselect may clear selectedPaths
        // on the UI thread meanwhile.
        public ArrayList<String> paths = new ArrayList<>(selectedPaths);

        @Override
        protected Void doInBackground(Void... voids) {

            // This runs on a background thread and reads only its own copy of the selection.
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                // The target directory is created when missing, checked again for each file.
                File newFileName = new File(SecondMain.restoredPhotosPath);
                if (!newFileName.exists()) {
                    newFileName.mkdirs();
                }
                // The file name is the current millisecond time and the loop index, so copies made
                // within the same millisecond stay apart.
                File new_file = new File(SecondMain.restoredPhotosPath + System.currentTimeMillis() + "_" + i + ".jpg");
                try {
                    copyFileOrDirectory(file, new_file);
                } catch (Exception e) {
                }
                // Success is judged by the destination existing, not by whether an exception was
                // caught.
                if (new_file.exists())
                    copied++;

            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after the copies: shows the count and directory, clears the
            // selection and every flag, hides the bar and redraws.
            super.onPostExecute(aVoid);
            Toast.makeText(FolderActivity.this, copied + " Images Restored to " + SecondMain.restoredPhotosPath, Toast.LENGTH_SHORT).show();

            selectedPaths.clear();
            selectedPositions.clear();
            selectionLayout.setVisibility(View.GONE);
            for (int i = 0; i < imageItems.size(); i++)
                imageItems.get(i).selected = false;

            imageAdapter.setItems(imageItems);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Directories are mirrored by name, recursing into each child; a plain file is streamed into
     * the destination and then reported to the media scanner.
     */
    public void copyFileOrDirectory(File srcDir, File dstDir) {

        if (srcDir.isDirectory()) {
            if (!dstDir.exists()) {
                dstDir.mkdir();
            }

            for (String child : srcDir.list()) {
                copyFileOrDirectory(new File(srcDir, child), new File(dstDir, child));
            }
        } else {
            // try-with-resources closes both streams even when the copy fails.
            try (FileInputStream inputStream = new FileInputStream(srcDir);
                 FileOutputStream outputStream = new FileOutputStream(dstDir)) {

                // Copies in 1 KB chunks: a 2500-byte file takes reads of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];


                int length;
                //copy the file content in bytes
                while ((length = inputStream.read(buffer)) > 0) {

                    outputStream.write(buffer, 0, length);

                }

                // Sent only after the whole file is written, inside the try.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dstDir)));

            } catch (Exception e) {
                e.printStackTrace();
                // A partial copy is removed, so the restore does not count it.
                dstDir.delete();
            }
        }
    }

    public void showInterstitialAd() {
        // The counter rises on every call, whether or not an ad is shown.
        ClickCounter.increment();
        // Shows only when interstitialAd is set, interstitialAd.a() returns true and
        // ClickCounter.showAd is set; showAd is then cleared, so the next show needs it set again.
        if (interstitialAd != null && interstitialAd.a() && ClickCounter.showAd) {
            interstitialAd.f();
            ClickCounter.showAd = false;
        }
    }

    /**
     * Issues another load request with a fresh empty builder, like the first load in onCreate.
     */
    public final void loadInterstitialAd() {
        // Request a new interstitial ad.
        e adRequest1 = new e(new e.a_2());

        this.interstitialAd.b(adRequest1);
    }
}
