/*
 * Checks ThemeOverlayWrapper.wrap with an attribute set that names a Material dark theme overlay.
 * The first call returns a ContextThemeWrapper on that style. Wrapping the result again returns it
 * unchanged. A set without the attribute leaves the context as it was.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayWrapperTest {

    @Test
    public void wrapsOnceInTheViewsOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();

        Context wrapped = ThemeOverlayWrapper.wrap(context, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Passing the already wrapped context must not stack a second wrapper on top of the first.
        assertSame(wrapped, ThemeOverlayWrapper.wrap(wrapped, overlay, 0, 0));
        assertSame(context, ThemeOverlayWrapper.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
