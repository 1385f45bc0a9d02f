package com.dortaria.myphotorecovery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.scan.StorageScanTask;
import app.scan.task.DeepScanTask;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

/**
 * Files on the emulated external storage, and screens opened and followed as the app opens them.
 * Background tasks run at once on the calling thread; their results wait for the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String JPEG = "\u00ff\u00d8\u00ff\u00e0";
    public static final String PNG = "\u0089PNG\r\n\u001a\n";
    public static final String GIF = "GIF89a";
    public static final String WEBP = "RIFF\0\0\0\0WEBP";

    public File root;

    @Before
    public void setUpStorage() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StorageScanTask.foundFolders.clear();
        DeepScanTask.foundFilesByDir.clear();
        root = Environment.getExternalStorageDirectory();
    }

    /** Writes a file of the given size under the storage root that starts with the given bytes. */
    public File file(String path, String head, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(head.getBytes(StandardCharsets.ISO_8859_1), size));
        return file;
    }

    public static String[] restored() {
        String[] names = new File(SecondMain.restoredPhotosPath).list();
        return names == null ? new String[0] : names;
    }

    /** How many of this process's open files lie under the storage root. */
    public int openFiles() throws Exception {
        int open = 0;
        try (DirectoryStream<Path> descriptors = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
            for (Path descriptor : descriptors) {
                try {
                    open += Files.readSymbolicLink(descriptor).startsWith(root.toPath()) ? 1 : 0;
                } catch (IOException closedMeanwhile) {
                }
            }
        }
        return open;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Lets the given seconds of the app's time pass. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens the next screen the activity started, as Android would; null when it started none. */
    public static Activity next(Activity activity) throws Exception {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return opened;
    }

    /** The view holder at the position of a laid-out list. */
    public static RecyclerView.ViewHolder holder(Activity activity, int position) {
        RecyclerView list = activity.findViewById(com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }
}
