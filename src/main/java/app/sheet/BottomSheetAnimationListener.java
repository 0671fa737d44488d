package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.shape.SheetShapeDrawable;

public class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener{

    public final BottomSheetBehavior bottomSheet;

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each animation frame passes its float value to the sheet's shape drawable as the
        // interpolation. Frames are ignored when no drawable is set.
        float offset = (Float) animation.getAnimatedValue();
        SheetShapeDrawable bottomSheetCallback = bottomSheet.i;
        if (bottomSheetCallback != null) {
            bottomSheetCallback.setInterpolation(offset);
        }
    }
}
