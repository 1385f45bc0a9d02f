/*
 * Checks that ThemeOverlayHelper.wrapWithThemeOverlay wraps a context in a ContextThemeWrapper
 * only when the attribute set carries materialThemeOverlay.
 */
package com.dortaria.myphotorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.theme.ThemeOverlayHelper;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ThemeOverlayHelperTest extends AppTest {

    @Test
    public void wrapsOnceWhenMaterialThemeOverlayIsSetAndOtherwiseKeepsTheContext() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();

        Context wrapped = ThemeOverlayHelper.wrapWithThemeOverlay(context, overlay, 0, 0);
        // The wrapper's theme is the style the attribute names, here ThemeOverlay.AppCompat.Dark.
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the already wrapped context back returns that same object, so the overlay is not
        // stacked twice.
        assertSame(wrapped, ThemeOverlayHelper.wrapWithThemeOverlay(wrapped, overlay, 0, 0));
        // With an empty attribute set, the input context comes back unchanged.
        assertSame(context, ThemeOverlayHelper.wrapWithThemeOverlay(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
