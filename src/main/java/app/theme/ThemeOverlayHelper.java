/*
 * Wraps a view's context in the theme overlay named by materialThemeOverlay, then re-applies the
 * view's own theme on top so that theme takes precedence; with no overlay set, the context comes
 * back unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ultravideoflashplayerapps.photorecovery.deletedphoto.restoreimages.R;

public class ThemeOverlayHelper {

    public static final int[] themeAttrs = new int[] {
            android.R.attr.theme, R.attr.theme
    };

    public static final int[] overlayAttrs = new int[]{R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        int themeOverlayId;

        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        themeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        // A context that already carries this exact overlay is returned as is, so it is not
        // wrapped a second time.
        boolean sameOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        if (themeOverlayId != 0 && !sameOverlay) {
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);

            a = context.obtainStyledAttributes(attrs, themeAttrs);
            int themeId = a.getResourceId(0, 0);
            int fallbackThemeId = a.getResourceId(1, 0);
            a.recycle();

            // android:theme wins; the app's theme attribute is the fallback, and with neither set
            // nothing extra is applied.
            themeId = themeId == 0 ? fallbackThemeId : themeId;
            if (themeId != 0) {
                // force=true lets the view's theme override values the overlay set.
                themedContext.getTheme().applyStyle(themeId, true);
            }

            return themedContext;
        } else {
            return context;
        }
    }
}
