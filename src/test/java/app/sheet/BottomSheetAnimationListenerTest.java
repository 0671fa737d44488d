/*
 * Lays out a bottom sheet under a CoordinatorLayout so its BottomSheetBehavior sets a shape
 * drawable as the sheet's background. It then drives a ValueAnimator that has
 * BottomSheetAnimationListener attached. Setting the animator's fraction is expected to push the
 * animated value into the drawable's interpolation, so both frames read back exactly the value
 * set.
 */
package app.sheet;

import static org.junit.Assert.assertEquals;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetAnimationListenerTest {

    @Test
    public void framesSetTheSheetShapesInterpolation() {
        // A Material theme is needed for the behavior to resolve its shape appearance attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);
        // Giving a shape appearance makes the behavior build a MaterialShapeDrawable for the
        // sheet.
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.MaterialComponents.LargeComponent").build());
        // Laid out, the behavior shows its shape drawable as the sheet's background.
        CoordinatorLayout parent = new CoordinatorLayout(context);
        FrameLayout sheet = new FrameLayout(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        // Measuring and laying out at 100 by 400 triggers the behavior's layout pass, where the
        // background is attached.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 400);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // With a linear interpolator the animated value equals the fraction, so 0.25 yields 0.25.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new BottomSheetAnimationListener(behavior));
        // Setting the fraction calls update listeners right away, with no animation frames needed.
        animator.setCurrentFraction(0.25f);
        // A zero delta demands exact equality, which holds because the value passes through
        // unchanged.
        assertEquals(0.25f, ((MaterialShapeDrawable) sheet.getBackground()).getInterpolation(), 0f);
        animator.setCurrentFraction(0.75f);
        assertEquals(0.75f, ((MaterialShapeDrawable) sheet.getBackground()).getInterpolation(), 0f);
    }
}
