/*
 * Tests the normal and deep scans from the home screen through their list and folder screens, and
 * the ad-close handlers that run a pending delete or restore. hiddenFolder writes a mix in which
 * only two files qualify. checkResults walks a list screen into its folder, restores and then
 * deletes one image, and closes the folder. Scans are run either by tapping the home buttons,
 * which shows a loading dialog and later opens the list, or by calling doInBackground directly
 * when only the found maps matter.
 */
package com.dortaria.myphotorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.ads.LoadingDialog;
import app.scan.FolderAdListener;
import app.scan.StorageScanTask;
import app.scan.task.DeepFolderHandler;
import app.scan.task.DeepScanTask;
import app.util.SaveEncodedValue;

import com.dortaria.myphotorecovery.Activity.FolderActivity;
import com.dortaria.myphotorecovery.Activity.ListActivity;
import com.dortaria.myphotorecovery.DeepScanner.DeepFolderActivity;
import com.dortaria.myphotorecovery.DeepScanner.DeepListActivity;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ScanTest extends AppTest {

    /** A hidden folder with two large dotless images among files the scan leaves out. */
    private File[] hiddenFolder() throws Exception {
        // Left out: the 5000-byte JPEG is small, the text file has no image signature, and DCIM is
        // not a dot-folder.
        file(".cache/x/small", JPEG, 5000);
        file(".cache/x/notes", "plain text", 20000);
        file("DCIM/photo", JPEG, 20000);
        // Neither name has an extension, so both must be found by their content.
        return new File[]{file(".cache/x/photo", JPEG, 20000), file(".cache/x/image", PNG, 20000)};
    }

    @Test
    public void scanShowsEachHiddenFolderAsATileThatOpensItsImages() throws Exception {
        hiddenFolder();
        SecondMain home = start(SecondMain.class);
        home.findViewById(R.id.scan).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tap shows a loading dialog at once; five seconds of idling lets the scan end,
        // dismiss the dialog and start the list.
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        idle(5);
        assertFalse(dialog.isShowing());
        checkResults((ListActivity) next(home), FolderActivity.class);
    }

    @Test
    public void deepScanShowsTheSameThroughItsOwnScreens() throws Exception {
        hiddenFolder();
        SecondMain home = start(SecondMain.class);
        home.findViewById(R.id.deep_scan).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(5);
        checkResults((DeepListActivity) next(home), DeepFolderActivity.class);
    }

    @Test
    public void scansEndingAfterHomeIsDestroyedOpenNothing() throws Exception {
        hiddenFolder();
        ActivityController<SecondMain> controller = Robolectric.buildActivity(SecondMain.class).setup();
        SecondMain home = controller.get();
        home.findViewById(R.id.scan).performClick();
        home.findViewById(R.id.deep_scan).performClick();
        // The home screen is destroyed while both scans are pending, so when they end no next
        // screen may be started.
        controller.pause().stop().destroy();
        idle(5);
        assertNull(next(home));
    }

    /** One tile of two pictures; in its folder one image is restored, then deleted; back closes. */
    private void checkResults(ListActivity list, Class<?> folderScreen) throws Exception {
        // One tile for .cache/x, counting its two images.
        assertEquals(1, list.folderAdapter.getItemCount());
        ListActivity.FolderAdapter.FolderViewHolder tile = (ListActivity.FolderAdapter.FolderViewHolder) holder(list, 0);
        assertEquals("2 Picture", tile.countText.getText().toString());
        tile.thumbnail.performClick();
        FolderActivity folder = (FolderActivity) next(list);
        assertEquals(folderScreen, folder.getClass());
        assertEquals(2, folder.imageItems.size());

        // picked is the path of the first image, the one tapped before the restore and again
        // before the delete.
        String picked = folder.imageItems.get(0).path;
        ((FolderActivity.FolderImageAdapter.ImageViewHolder) holder(folder, 0)).image.performClick();
        folder.findViewById(R.id.restore).performClick();
        idle(0);
        assertEquals(1, restored().length);
        ((FolderActivity.FolderImageAdapter.ImageViewHolder) holder(folder, 0)).image.performClick();
        folder.findViewById(R.id.delete).performClick();
        // The delete removes the file from disk and its entry from the folder's list.
        assertFalse(new File(picked).exists());
        assertEquals(1, folder.imageItems.size());
        assertEquals("1 file(s) deleted", ShadowToast.getTextOfLatestToast());

        folder.onBackPressed();
        assertTrue(folder.isFinishing());
    }

    @Test
    public void adCloseHandlersRestoreOrDeleteAsPending() throws Exception {
        SecondMain home = start(SecondMain.class);
        // Each of the three handlers runs a restore (2) and then a delete (1). Restore goes first
        // so the files still exist to copy, and hiddenFolder rewrites them before each round.
        for (int handler = 0; handler < 3; handler++) {
            for (int action = 2; action >= 1; action--) {
                File[] images = hiddenFolder();
                // Refills the deep scan's folder map, which the deep list screen reads through
                // results().
                new DeepScanTask(home).doInBackground();
                // Counted first because restored copies pile up across rounds.
                int before = restored().length;
                closeAd(handler, action);
                if (action == 2) {
                    assertEquals(before + 2, restored().length);
                } else {
                    assertFalse(images[0].exists() || images[1].exists());
                }
            }
        }
    }

    /** Closes the ad of the deep list (0), the folder (1) or the deep folder (2) screen. */
    private static void closeAd(int handler, int action) {
        DeepListActivity list = start(DeepListActivity.class);
        // The deep list's handler is called directly, as if its ad had closed, with pendingAction
        // set as a button tap would set it.
        if (handler == 0) {
            list.pendingAction = action;
            list.adHandler.n();
            return;
        }
        // The folder screens act on the selected images, so all of them are selected before the
        // pending action is set.
        FolderActivity folder = handler == 1 ? start(FolderActivity.class) : start(DeepFolderActivity.class);
        folder.findViewById(R.id.select_all_btn).performClick();
        folder.pendingAction = action;
        (handler == 1 ? new FolderAdListener(folder) : new DeepFolderHandler((DeepFolderActivity) folder)).n();
    }

    @Test
    public void bothScansKeepLargeImagesOfHiddenFoldersOnly() throws Exception {
        File[] images = hiddenFolder();
        // named.jpg is a large JPEG in the same folder, yet it is left out of the expected map
        // below.
        file(".cache/x/named.jpg", JPEG, 20000);
        // A GIF and a WEBP go in a second hidden folder, so the media signature check is exercised
        // as well as the JPEG one.
        File gif = file(".thumbs/anim", GIF, 20000);
        File webp = file(".thumbs/still", WEBP, 20000);
        Map<String, Set<String>> expected = new HashMap<>();
        expected.put(images[0].getParent(), paths(images));
        expected.put(gif.getParent(), paths(gif, webp));

        // A null activity is passed because only the found maps are checked.
        new StorageScanTask(null).doInBackground();
        new DeepScanTask(null).doInBackground();
        // Compared as sets because the order of files within a folder is not fixed.
        assertEquals(expected, sets(StorageScanTask.foundFolders));
        assertEquals(expected, sets(DeepScanTask.foundFilesByDir));
    }

    @Test
    public void signaturesAreReadFromTheFirstBytes() throws Exception {
        // 12-byte files fill the whole head that readHead reads. An empty file and a missing file
        // both read as zeros and match nothing.
        assertTrue(SaveEncodedValue.isPhotoFile(file("a", JPEG, 12)));
        assertFalse(SaveEncodedValue.isMediaFile(file("b", JPEG, 12)));
        assertFalse(SaveEncodedValue.isPhotoFile(file("c", PNG, 12)));
        // WAVE after RIFF fails the WEBP check.
        assertFalse(SaveEncodedValue.isMediaFile(file("d", "RIFF\0\0\0\0WAVE", 12)));
        assertFalse(SaveEncodedValue.isMediaFile(file("e", "", 0)));
        assertFalse(SaveEncodedValue.isPhotoFile(new File(root, "missing")));
    }

    private static Set<String> paths(File... files) {
        Set<String> paths = new HashSet<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static Map<String, Set<String>> sets(HashMap<String, ArrayList<String>> found) {
        Map<String, Set<String>> sets = new HashMap<>();
        for (Map.Entry<String, ArrayList<String>> entry : found.entrySet()) {
            sets.put(entry.getKey(), new HashSet<>(entry.getValue()));
        }
        return sets;
    }
}
