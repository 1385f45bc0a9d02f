/*
 * Tests delete and restore on the folder list and the folder screen after a storage scan. Each
 * test writes images and runs the scan's doInBackground with the home screen. It then starts
 * ListActivity and FolderActivity directly rather than through taps. It checks the files on disk,
 * the restore folder, open file handles and the latest toast. SecondMain is always started first
 * because it sets restoredPhotosPath.
 */
package com.dortaria.myphotorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.scan.StorageScanTask;

import com.dortaria.myphotorecovery.Activity.FolderActivity;
import com.dortaria.myphotorecovery.Activity.ListActivity;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The screens' own code is instrumented, so their clock stands still as Robolectric's does. */
@Config(instrumentedPackages = "com.dortaria.myphotorecovery.Activity")
public class DeleteRestoreTest extends AppTest {

    /** Three large images in two hidden folders, scanned. */
    private File[] scanned(SecondMain home) throws Exception {
        // Each image is 20000 bytes and sits under a dot-folder, which is what the scan keeps. The
        // .a folder holds two images and .b holds one, which gives two folder tiles.
        File[] images = {file(".a/one", JPEG, 20000), file(".a/two", PNG, 20000), file(".b/three", GIF, 20000)};
        // Called directly on the test thread, so the scan results are filled in before the screens
        // are started.
        new StorageScanTask(home).doInBackground();
        return images;
    }

    @Test
    public void folderRestoreCopiesEverySelectedImage() throws Exception {
        // Written before the scan, so .a holds three images, which matches the three restored
        // copies expected below.
        file(".a/four", GIF, 20000);
        scanned(start(SecondMain.class));
        start(ListActivity.class);
        FolderActivity folder = start(FolderActivity.class);
        folder.findViewById(R.id.select_all_btn).performClick();
        folder.findViewById(R.id.restore).performClick();
        // Runs whatever the restore posted to the main looper before the copies and the toast are
        // checked.
        idle(0);
        assertEquals(3, restored().length);
        // Every stream opened for copying must be closed by this point.
        assertEquals(0, openFiles());
        assertEquals("3 Images Restored to " + SecondMain.restoredPhotosPath, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderDeleteKeepsListingAFileThatStaysOnDisk() throws Exception {
        scanned(start(SecondMain.class));
        start(ListActivity.class);
        FolderActivity folder = start(FolderActivity.class);
        // The first image is replaced by a non-empty directory of the same name, so deleting it
        // fails and the path stays on disk.
        File stuck = new File(folder.imageItems.get(0).path);
        stuck.delete();
        new File(stuck, "inside").mkdirs();
        folder.findViewById(R.id.select_all_btn).performClick();
        folder.findViewById(R.id.delete).performClick();
        // Of the two selected entries only the plain file goes. One deletion is counted, and the
        // stuck path stays listed, unselected and still matching imagePaths.
        assertEquals("1 file(s) deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(1, folder.imageItems.size());
        assertEquals(stuck.getPath(), folder.imageItems.get(0).path);
        assertEquals(folder.imageItems.get(0).path, folder.imagePaths.get(0));
        assertFalse(folder.imageItems.get(0).selected);
    }

    @Test
    public void listRestoreCopiesEveryFileOfEveryFolder() throws Exception {
        SecondMain home = start(SecondMain.class);
        scanned(home);
        ListActivity list = start(ListActivity.class);
        list.findViewById(R.id.select_all_btn).performClick();
        list.findViewById(R.id.restore).performClick();
        idle(0);
        assertEquals(3, restored().length);
        assertEquals(0, openFiles());
        assertEquals("Restore 3 file(s) to " + SecondMain.restoredPhotosPath + "\n    0 error(s)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listDeleteRemovesEveryFileAndNoTileComesBack() throws Exception {
        File[] images = scanned(start(SecondMain.class));
        // Kept as a controller so the screen can be paused and resumed below.
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        ListActivity list = controller.get();
        // One tile per hidden folder, .a and .b.
        assertEquals(2, list.folderAdapter.getItemCount());
        list.findViewById(R.id.select_all_btn).performClick();
        list.findViewById(R.id.delete).performClick();
        for (File image : images) {
            assertFalse(image.exists());
        }
        assertEquals("3 file(s) deleted", ShadowToast.getTextOfLatestToast());
        // A pause and resume must not bring back tiles for the emptied folders.
        controller.pause().resume();
        assertEquals(0, list.folderAdapter.getItemCount());
    }
}
