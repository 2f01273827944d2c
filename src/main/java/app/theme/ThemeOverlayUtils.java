/*
 * Gives a view a context that honours materialThemeOverlay. createThemedContext finds the overlay
 * in the XML attributes or the default style and wraps the context in it. It then re-applies any
 * theme the view's XML names, so that theme wins.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and index 1 is the library's theme attribute. readThemeResId reads
     * them by these positions, so the order must stay as it is.
     */
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    private static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    // Prefers android:theme, falls back to app:theme.
    private static int readThemeResId(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // With neither attribute set, both reads give 0, so 0 is returned and the caller applies
        // no extra theme.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int readOverlayResId(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Unlike the theme read, this one passes defStyleAttr and defStyleRes, so an overlay set
        // only in a default style is still found.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    // Wraps the context with the overlay theme unless none is set or it is already applied.
    public static Context createThemedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int readOverlayResId = readOverlayResId(context, attributeSet, defStyleAttr, defStyleRes);
        boolean alreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == readOverlayResId;
        if (readOverlayResId == 0 || alreadyThemed) {
            return context;
        }
        Context contextThemeWrapper = new ContextThemeWrapper(context, readOverlayResId);
        int readThemeResId = readThemeResId(context, attributeSet);
        if (readThemeResId != 0) {
            // Applied with force true after the overlay, so the view's own theme replaces overlay
            // values for the same attributes.
            contextThemeWrapper.getTheme().applyStyle(readThemeResId, true);
        }
        return contextThemeWrapper;
    }
}
