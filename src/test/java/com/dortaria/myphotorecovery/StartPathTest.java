/*
 * Drives the app's entry path from the splash, through the main screen that asks for storage
 * access, to the home screen, and then the exit screen that back opens on home. start, idle and
 * next come from AppTest, and next fetches the activity each screen launched.
 */
package com.dortaria.myphotorecovery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.dortaria.myphotorecovery.Activity.SplashScreen;
import com.dortaria.myphotorecovery.Activity.back;
import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import org.junit.Test;

public class StartPathTest extends AppTest {

    @Test
    public void splashOpensMainWhichAsksForStorageAndStartOpensHome() throws Exception {
        SplashScreen splash = start(SplashScreen.class);
        // After idle(4) the splash must still be open, and one more idle(1) must leave it
        // finishing, so the splash delay falls between those two points.
        idle(4);
        assertFalse(splash.isFinishing());
        idle(1);
        assertTrue(splash.isFinishing());
        MainActivity main = (MainActivity) next(splash);
        // assertArrayEquals also checks order, so the read permission must be requested before the
        // write permission.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        main.findViewById(R.id.start).performClick();
        assertTrue(next(main) instanceof SecondMain);
    }

    @Test
    public void backOnHomeOpensTheExitScreenWhereCancelReturnsAndExitFinishes() throws Exception {
        SecondMain home = start(SecondMain.class);
        home.onBackPressed();
        back exit = (back) next(home);
        exit.findViewById(R.id.cancel).performClick();
        assertTrue(exit.isFinishing());
        // Cancel closes only the exit screen and home stays open, so back can be pressed on it
        // again below.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        exit = (back) next(home);
        exit.findViewById(R.id.exit).performClick();
        assertTrue(exit.isFinishing());
    }
}
