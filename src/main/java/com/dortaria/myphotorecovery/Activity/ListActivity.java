/*
 * Lists the scan results as a two-column grid of folder tiles and lets the user delete or copy out
 * every listed file. Each onResume rebuilds the static folders list from the map results()
 * returns, sorted largest first. It also fills thumbnailPaths and folderNames with each folder's
 * first path and that path's last segment, and FolderAdapter reads folders and thumbnailPaths by
 * the same position. Select-all and deselect-all only toggle selectionMode and myLayout. Delete
 * and restore act on every folder, through deleteSelected or a RestoreTask that runs copyRecursive
 * off the main thread. The lists in folders are the scan map's own objects, so removals here
 * change that map too.
 */
package com.dortaria.myphotorecovery.Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ads.ClickCounter;
import app.scan.ListAdListener;
import app.scan.StorageScanTask;

import c.d.b.a.a.e;
import c.d.b.a.a.f;
import c.d.b.a.a.l;
import c.d.b.a.a.x.c_2;

import com.bumptech.glide.Glide;
import com.dortaria.myphotorecovery.SecondMain;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ListActivity extends AppCompatActivity {
    /**
     * Last path segment of each folder's first remaining file, in sorted order; rebuilt on each
     * resume and emptied by deleteSelected. It is static, so it outlives any one instance of this
     * screen.
     */
    public static ArrayList<String> folderNames = new ArrayList();
    /**
     * Each entry is a list object taken straight from the scan map, sorted by size, largest first.
     * Adapter positions and the "position" extra a tile click sends are indexes into this list.
     */
    public static ArrayList<ArrayList<String>> folders = new ArrayList();
    public c.d.b.a.a.h bannerAd;
    public Button deleteButton;
    public LinearLayout deselectAllLayout;
    public FolderAdapter folderAdapter;
    public FrameLayout adContainer;
    public l interstitialAd;
    public LinearLayout myLayout;
    public Button restoreButton;
    public RecyclerView recyclerView;
    public LinearLayout selectAllLayout;
    public SharedPreferences preferences;
    /**
     * Starts empty; onResume removes each of its entries from every listed folder, and through
     * that from the scan map.
     */
    public ArrayList<String> excludedNames = new ArrayList();
    /**
     * Replaced on each resume by results(); only its values are used, and its keys serve only to
     * iterate.
     */
    public HashMap<String, ArrayList<String>> folderMap = new HashMap();
    /**
     * Registered in onResume for local "RestoredPhotos" broadcasts and unregistered in onDestroy;
     * its onReceive does nothing.
     */
    public BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /**
     * Read by onBindViewHolder to show each tile's check icon and tint; nothing here marks single
     * tiles.
     */
    public boolean selectionMode = false;
    /**
     * Backing list of the adapter, so its size is the number of tiles.
     */
    public ArrayList<String> thumbnailPaths = new ArrayList();

    /**
     * Deletes each path of every entry in folders, sends a media-scan broadcast for each one gone,
     * drops it from its folder's list, and then empties every list so that the grid shows nothing.
     */
    public static void deleteSelected(ListActivity listActivity) {
        // Counts only the paths that are really gone after the delete attempt.
        int i = 0;
        Iterator<ArrayList<String>> it = folders.iterator();
        while (it.hasNext()) {
            Iterator<String> it2 = it.next().iterator();
            while (it2.hasNext()) {
                String next = it2.next();
                // The boolean from delete() is ignored; the exists() check below decides instead.
                new File(next).delete();
                // A file still on disk stays in its folder's list and is not counted.
                if (new File(next).exists())
                    continue;
                // Asks the media scanner to look at the path again, now that the file is missing.
                listActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(next))));
                // The folder's list is the scan map's own, so the path is gone on the next resume.
                it2.remove();
                i++;
            }
        }
        // All three lists are emptied whether or not every delete worked. For example, with
        // folders of 3 and 2 files where one delete fails, the toast says "4 file(s) deleted" and
        // the grid goes empty, but the failed path stays in the scan map and comes back on the
        // next resume.
        folderNames.clear();
        folders.clear();
        listActivity.thumbnailPaths.clear();
        Toast.makeText(listActivity, i + " file(s) deleted", Toast.LENGTH_SHORT).show();
        // thumbnailPaths is the adapter's list, so its item count is now zero.
        listActivity.folderAdapter.notifyDataSetChanged();
    }

    @Override
    @SuppressLint({"ResourceType"})
    public void onCreate(Bundle bundle) {
        // Sets up ad objects and views only; the grid is filled in onResume, which runs after
        // this.
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        l ad = new l(this);
        this.interstitialAd = ad;
        ad.d(getResources().getString(R.string.interstitial_id));
        // The listener set through c() here is replaced later by the delete and restore handlers,
        // which call c() again after f().
        this.interstitialAd.c(new ListAdListener(this));
        this.interstitialAd.b(new e(new e.a_2()));
        b.i.b.c_2.O(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 status) {
            }
        });
        this.adContainer = findViewById(R.id.ad_view_container);
        c.d.b.a.a.h banner = new c.d.b.a.a.h(this);
        this.bannerAd = banner;
        banner.setAdUnitId(getString(R.string.banner_id));
        this.adContainer.addView(this.bannerAd);
        e.a_2 bannerRequestBuilder = new e.a_2();
        // registers a test device for the banner request
        bannerRequestBuilder.a.d.add("YOUR_TEST_DEVICE_ID");
        e bannerRequest = new e(bannerRequestBuilder);
        // The window width goes to f.a in density-independent units; for example, 1080 px at
        // density 3.0 gives 360.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        this.bannerAd.setAdSize(f.a(this, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        this.bannerAd.a(bannerRequest);
        this.recyclerView = findViewById(R.id.recyclerview);
        // Two columns, scrolling vertically; onResume installs a fresh manager of the same kind
        // each time.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.selectAllLayout = findViewById(R.id.select_all_btn);
        this.deselectAllLayout = findViewById(R.id.deselect_all_btn);
        this.myLayout = findViewById(R.id.my_layout);
        this.deleteButton = findViewById(R.id.delete);
        this.restoreButton = findViewById(R.id.restore);
        SharedPreferences edit = PreferenceManager.getDefaultSharedPreferences(this);
        this.preferences = edit;
        edit.edit();
        // Stays hidden until select-all shows it.
        this.myLayout.setVisibility(View.GONE);
        b.i.b.c_2.O(this, new c_2() {
            @Override
            public void a(c.d.b.a.a.x.b_2 status) {
            }
        });
    }

    /**
     * Directories are copied entry by entry through recursion; a file is copied in 1024-byte
     * chunks, and then a media-scan broadcast is sent for the new copy.
     */
    public void copyRecursive(File file, File file2) {
        if (file.isDirectory()) {
            if (!file2.exists()) {
                // mkdir makes one level only, so file2's parent must already exist; for nested
                // entries the recursion has made it one level up.
                file2.mkdir();
            }
            for (String str : file.list()) {
                copyRecursive(new File(file, str), new File(file2, str));
            }
            return;
        }
        try (FileInputStream fileInputStream = new FileInputStream(file);
             FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                // A read of 0 or -1 ends the copy; both streams close as the try ends.
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file2)));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy is removed, so the restore counts it as an error.
            file2.delete();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration done in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mediaReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The whole grid is rebuilt from the scan map on every resume, so changes made on other
        // screens show up here.
        super.onResume();
        try {
            LocalBroadcastManager.getInstance(this).registerReceiver(this.mediaReceiver, new IntentFilter("RestoredPhotos"));
            // The same map object as the scan results, not a copy.
            this.folderMap = results();
            folderNames.clear();
            folders.clear();
            this.thumbnailPaths.clear();
            for (String next : this.folderMap.keySet()) {
                // Empty folders are left out of folders altogether.
                if (this.folderMap.get(next).size() > 0) {
                    folders.add(this.folderMap.get(next));
                }
            }

            Collections.sort(folders, new Comparator<ArrayList<String>>() {
                @Override
                public int compare(ArrayList<String> arrayList, ArrayList<String> arrayList2) {
                    // Reversed difference of sizes sorts largest first; for example, sizes 2, 5
                    // and 3 come out as 5, 3, 2.
                    return arrayList2.size() - arrayList.size();
                }
            });
            Iterator<ArrayList<String>> it = folders.iterator();
            while (it.hasNext()) {
                ArrayList<String> folder = new ArrayList<>();
                if(it.hasNext())
                    folder = it.next();
                try {
                    Iterator<String> it2 = this.excludedNames.iterator();
                    while (it2.hasNext()) {
                        // remove(Object) drops only the first match of each excluded path, and it
                        // changes the scan map's own list.
                        folder.remove(it2.next());
                    }
                    // A folder that exclusions have emptied gets no thumbnail or name, but it
                    // stays in folders.
                    if (folder.size() > 0) {
                        String str = folder.get(0);
                        this.thumbnailPaths.add(str);
                        String[] split = str.split("/");
                        // The substring keeps the characters after the last "/"; for example,
                        // "/sdcard/DCIM/a.jpg" gives "a.jpg", which is a file name and not the
                        // folder's.
                        folderNames.add(str.substring(str.length() - split[split.length - 1].length()));
                    }
                } catch (Exception e) {
                }
            }

            this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // A new adapter over thumbnailPaths is installed on each resume, which replaces the
            // one from the previous resume.
            FolderAdapter adapter = new FolderAdapter(this, this.thumbnailPaths);
            this.folderAdapter = adapter;
            this.recyclerView.setAdapter(adapter);
            this.selectAllLayout.setOnClickListener(new View.OnClickListener() { 
                @Override
                public void onClick(View view) {
                    // Only switches how the tiles look; delete and restore act on every folder
                    // whatever this flag is.
                    ListActivity.this.selectionMode = true;
                    ListActivity.this.folderAdapter.notifyDataSetChanged();
                    ListActivity.this.myLayout.setVisibility(View.VISIBLE);
                }
            });
            this.deselectAllLayout.setOnClickListener(new View.OnClickListener() { 
                @Override
                public void onClick(View view) {
                    ListActivity.this.selectionMode = false;
                    ListActivity.this.folderAdapter.notifyDataSetChanged();
                    ListActivity.this.myLayout.setVisibility(View.GONE);
                }
            });
            this.deleteButton.setOnClickListener(new View.OnClickListener() { 
                @Override
                public void onClick(View view) {
                    // The click is counted first. f() is called only when interstitialAd exists,
                    // its a() is true and ClickCounter.showAd is set; then showAd is cleared and
                    // the delete waits for the n() callback registered through c(). In every other
                    // case, b() gets a fresh request and the delete runs at once.
                    ClickCounter.increment();
                    l ad = ListActivity.this.interstitialAd;
                    if (ad == null || !ad.a() || !ClickCounter.showAd) {
                        ListActivity.this.interstitialAd.b(new e(new e.a_2()));
                        ListActivity.deleteSelected(ListActivity.this);
                        return;
                    }
                    ListActivity.this.interstitialAd.f();
                    ClickCounter.showAd = false;
                    ListActivity.this.interstitialAd.c(new c.d.b.a.a.c_2() {
                        @Override
                        public void n() {
                            ListActivity.this.interstitialAd.b(new e(new e.a_2()));
                            ListActivity.deleteSelected(ListActivity.this);
                        }
                    });
                }
            });
            this.restoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same gating as the delete button, with a new RestoreTask in place of
                    // deleteSelected.
                    ClickCounter.increment();
                    l ad = ListActivity.this.interstitialAd;
                    if (ad == null || !ad.a() || !ClickCounter.showAd) {
                        ListActivity.this.interstitialAd.b(new e(new e.a_2()));
                        new RestoreTask().execute();
                        return;
                    }
                    ListActivity.this.interstitialAd.f();
                    ClickCounter.showAd = false;
                    ListActivity.this.interstitialAd.c(new c.d.b.a.a.c_2() {
                        @Override
                        public void n() {
                            ListActivity.this.interstitialAd.b(new e(new e.a_2()));
                            new RestoreTask().execute();
                        }
                    });
                }
            });
        } catch (Exception e) {
            // The screen stays as far as it was set up.
            e.printStackTrace();
        }
    }

    /**
     * The scan results this screen lists, by folder.
     */
    public HashMap<String, ArrayList<String>> results() {
        // Returns the static map itself, so list changes made here show up in
        // StorageScanTask.foundFolders.
        return StorageScanTask.foundFolders;
    }

    /**
     * The screen a tile opens.
     */
    public Class<?> folderScreen() {
        return FolderActivity.class;
    }

    /**
     * Takes its item count and thumbnails from paths (thumbnailPaths), and the picture count and
     * click target from the static folders at the same position.
     */
    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
        public List<String> paths;

        public FolderAdapter(Context context, List<String> list) {
            this.paths = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
            // Resource 0 removes whatever background the inflated item layout had.
            inflate.setBackgroundResource(0);
            return new FolderViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
            if (folders.get(i).size() != 0) {
                folderViewHolder.countText.setText(folders.get(i).size() + " Picture");
                if (ListActivity.this.selectionMode) {
                    folderViewHolder.checkIcon.setVisibility(View.VISIBLE);
                    // In selection mode the thumbnail gets a tint with alpha 65 of 255 (about
                    // 25%); the alpha-0 filter in the other branch removes it again.
                    folderViewHolder.thumbnail.setColorFilter(Color.argb(65, 64, 66, 1));
                } else {
                    folderViewHolder.checkIcon.setVisibility(View.GONE);
                    folderViewHolder.thumbnail.setColorFilter(Color.argb(0, 0, 0, 0));
                }
            }
            // The click captures the position i from bind time and sends it as the "position"
            // extra to the screen from folderScreen().
            folderViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(ListActivity.this, folderScreen());
                        if (ListActivity.folders.get(i).size() != 0) {
                            intent.putExtra("position", i);
                            ListActivity.this.startActivity(intent);
                        }
                    } catch (Exception unused) {
                    }
                }
            });
            // Shows the launcher icon until Glide has loaded and center-cropped the thumbnail.
            Glide.with(folderViewHolder.thumbnail.getContext()).load(this.paths.get(i)).placeholder(R.mipmap.ic_launcher).centerCrop().into(folderViewHolder.thumbnail);
            // This runs outside the size check, so an empty folder also shows "0 Picture".
            folderViewHolder.countText.setText(folders.get(i).size() + " Picture");
        }

        @Override
        public int getItemCount() {
            try {
                // A null paths list yields zero tiles instead of an exception.
                return this.paths.size();
            } catch (NullPointerException unused) {
                return 0;
            }
        }

        public class FolderViewHolder extends RecyclerView.ViewHolder {
            public final View rootView;
            public final ImageView thumbnail;
            public final TextView countText;
            public final ImageView checkIcon;

            public FolderViewHolder(View view) {
                super(view);
                this.rootView = view;
                this.thumbnail = view.findViewById(R.id.image);
                this.countText = view.findViewById(R.id.folder_count);
                this.checkIcon = view.findViewById(R.id.check_img);
                // Hidden at creation; onBindViewHolder shows it only in selection mode.
                this.checkIcon.setVisibility(View.GONE);
            }

            @Override
            public String toString() {
                return super.toString();
            }
        }
    }

    /**
     * Copies every file of every folder into the restore directory, naming each copy with the
     * current time in milliseconds and the folder's and file's indexes.
     */
    public class RestoreTask extends AsyncTask<Void, Void, Void> {
        /**
         * Set after each copy from whether the target file exists; copyRecursive deletes partial
         * copies, so these count as failures.
         */
        public int copied = 0;
        public int failed = 0;
        // The folders as the restore was started; onResume may refill the shared list meanwhile.
        public ArrayList<ArrayList<String>> folders = new ArrayList<>(ListActivity.folders);

        @Override
        public Void doInBackground(Void... params) {
            for (int i2 = 0; i2 < folders.size(); i2++) {
                ArrayList<String> arrayList = folders.get(i2);
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    File file = new File(arrayList.get(i3));
                    // The target directory is checked and made with mkdirs for each file, so it is
                    // created even if it was removed during the run.
                    File file2 = new File(SecondMain.restoredPhotosPath);
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    // The path is joined with no separator, so restoredPhotosPath must end in one.
                    // Folder 1, file 2 gives "<restoredPhotosPath><millis>_1_2.jpg", and the
                    // indexes keep names apart within the same millisecond.
                    File file3 = new File(SecondMain.restoredPhotosPath + System.currentTimeMillis() + "_" + i2 + "_" + i3 + ".jpg");
                    try {
                        ListActivity.this.copyRecursive(file, file3);
                    } catch (Exception unused) {
                    }
                    if (file3.exists()) {
                        copied++;
                    } else {
                        failed++;
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // With 5 copies and 1 failure, this reads "Restore 5 file(s) to <path>", then a new
            // line and "1 error(s)".
            String text = String.format("Restore %1$s file(s) to %2$s error(s)", copied, SecondMain.restoredPhotosPath + "\n    " + failed);
            Toast.makeText(ListActivity.this, text, Toast.LENGTH_SHORT).show();
            // Runs on the main thread after the copies, hiding myLayout and redrawing the tiles.
            ListActivity.this.myLayout.setVisibility(View.GONE);
            ListActivity.this.folderAdapter.notifyDataSetChanged();
        }

        @Override
        public void onProgressUpdate(Void[] params) {
            super.onProgressUpdate(params);
        }
    }
}
