/*
 * Tests the restored-photos grid reached through the home screen's restored button. It covers the
 * file count, the selection toolbar, the delete confirmation and a missing folder. Photos are
 * written under RestoredPhotos, the folder the home screen names, before the grid is opened.
 */
package com.dortaria.myphotorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dortaria.myphotorecovery.Activity.RestoredScannerActivity;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class RestoredPhotosTest extends AppTest {

    private RestoredScannerActivity open(SecondMain home) throws Exception {
        // The tap only starts an intent; next builds that activity and idles the looper so the
        // listing's messages arrive.
        home.findViewById(R.id.restored).performClick();
        return (RestoredScannerActivity) next(home);
    }

    /** Taps the visible checkbox of the item at the position. */
    private static void tick(RestoredScannerActivity screen, int position) {
        View item = screen.gallery.getAdapter().getView(position, null, screen.gallery);
        // cbPic is tapped when it is visible, otherwise cbPic2.
        View box = item.findViewById(R.id.cbPic).getVisibility() == View.VISIBLE ? item.findViewById(R.id.cbPic) : item.findViewById(R.id.cbPic2);
        box.performClick();
    }

    @Test
    public void selectedRestoredPhotosAreDeletedOnlyOnYes() throws Exception {
        SecondMain home = start(SecondMain.class);
        File[] photos = new File[3];
        for (int i = 0; i < 3; i++) {
            photos[i] = file("RestoredPhotos/" + i + ".jpg", JPEG, 100);
        }
        RestoredScannerActivity screen = open(home);
        assertEquals("3 files found", screen.itemCount.getText().toString());
        assertEquals(3, screen.gallery.getAdapter().getCount());

        // Two ticks give a count title and show the toolbar; unticking both hides it again.
        tick(screen, 0);
        tick(screen, 1);
        assertEquals("2 items selected", RestoredScannerActivity.toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, RestoredScannerActivity.toolbar.getVisibility());
        tick(screen, 1);
        tick(screen, 0);
        assertEquals(View.GONE, RestoredScannerActivity.toolbar.getVisibility());

        tick(screen, 2);
        // Kept before the delete so the removed file can be checked after the screen reloads.
        String ticked = screen.scannedItems.get(2).path;
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete selected items?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No leaves all three files in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(3, restored().length);

        // Yes deletes the ticked file. The screen then finishes and starts itself again, and the
        // new grid shows the two files left.
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(new File(ticked).exists());
        assertEquals(2, restored().length);
        assertTrue(screen.isFinishing());
        ListAdapter reopened = ((RestoredScannerActivity) next(screen)).gallery.getAdapter();
        assertEquals(2, reopened.getCount());
    }

    @Test
    public void aMissingRestoreFolderGivesAnEmptyGridAndBackCloses() throws Exception {
        RestoredScannerActivity screen = open(start(SecondMain.class));
        // Nothing was written under RestoredPhotos in this test, so the grid starts empty.
        assertEquals(0, screen.gallery.getAdapter().getCount());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
