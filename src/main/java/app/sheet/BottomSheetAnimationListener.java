/*
 * On every animation frame, applies the animator's float value as the interpolation of the bottom
 * sheet's shape drawable. The drawable is looked up by reflection each time.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener{

    public final BottomSheetBehavior bottomSheet;

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does; anything else
        // throws ClassCastException.
        float offset = (Float) animation.getAnimatedValue();
        MaterialShapeDrawable bottomSheetCallback = shapeDrawable(bottomSheet);
        // When the sheet has no shape drawable, the frame is skipped.
        if (bottomSheetCallback != null) {
            bottomSheetCallback.setInterpolation(offset);
        }
    }

    // The behavior keeps its shape drawable in a private field and offers no getter for it.
    private static MaterialShapeDrawable shapeDrawable(BottomSheetBehavior behavior) {
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            return (MaterialShapeDrawable) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an unchecked exception thrown from the frame
            // update.
            throw new IllegalStateException(e);
        }
    }
}
