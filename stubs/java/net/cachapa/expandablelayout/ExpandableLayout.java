/*
 * Stand-in for ExpandableLayout (net.cachapa.expandablelayout), which is not served: a FrameLayout
 * whose height slides between nothing (collapsed, then GONE) and its content's full height
 * (expanded). It starts collapsed.
 */
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final int DURATION = 300;

    private boolean expanded;
    /** 0 collapsed to 1 expanded; the share of the content's height shown. */
    private float expansion;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True from the moment an expansion starts until a collapse starts. */
    public boolean isExpanded() {
        return expanded;
    }

    /** Slides the content open. */
    public void expand() {
        setExpanded(true);
    }

    /** Slides the content shut. */
    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean expand) {
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(expansion, expand ? 1 : 0);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        setVisibility(expansion == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
