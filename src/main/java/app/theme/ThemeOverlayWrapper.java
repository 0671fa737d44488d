/*
 * Returns a context carrying the view's materialThemeOverlay. It returns the given context instead
 * when no overlay is set, or when the context already wraps that same overlay. When it wraps, the
 * view's own theme is applied on top, so the view's theme overrides the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayWrapper
{
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {com.google.android.material.R.attr.materialThemeOverlay};

    public static Context wrap(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes)
    {
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // Gives 0 when neither the layout attributes nor the default style supply an overlay, and
        // 0 turns off wrapping.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        // Because of this check, calling wrap on its own result returns that result unchanged,
        // since its theme resource id equals the overlay.
        boolean themeOverlaysMatch = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
        boolean shouldWrap = themeOverlayId != 0 && !themeOverlaysMatch;

        if (!shouldWrap) {
            return context;
        }

        // Re-apply the theme set on the view (android:theme, else the library's theme attr) on top of the overlay.
        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayId);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int contextTheme = typedArray.getResourceId(0, 0);
        int legacySetTheme = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        int appliedTheme = contextTheme != 0 ? contextTheme : legacySetTheme;

        if (appliedTheme != 0)
        {
            // With force set to true, the view's theme values replace any that the overlay already
            // set.
            wrappedContext.getTheme().applyStyle(appliedTheme, true);
        }

        return wrappedContext;
    }
}
