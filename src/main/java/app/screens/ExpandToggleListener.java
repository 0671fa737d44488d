/*
 * Toggles an ExpandableLayout on each click, reading its current state with isExpanded, so
 * repeated taps alternate between collapse and expand.
 */
package app.screens;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every mode runs the same branch: an expanded layout collapses, any other expands.
 * The mode only tells call sites apart and changes nothing.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final int mode;

    public final ExpandableLayout layout;

    public ExpandToggleListener(final ExpandableLayout layout, final int mode) {
        this.mode = mode;

        // Both branches store the same layout, so the final field is assigned exactly once on
        // every path whatever the mode.
        switch (this.mode) {
            case 1:
                this.layout = layout;
                break;
            default:
                this.layout = layout;
                break;
        }
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                // isExpanded is read at click time, so a layout expanded or collapsed elsewhere is
                // still switched to the opposite state.
                if (this.layout.isExpanded()) {
                    this.layout.collapse();
                } else {
                    this.layout.expand();
                }
                break;
            case 1:
                if (this.layout.isExpanded()) {
                    this.layout.collapse();
                } else {
                    this.layout.expand();
                }
                break;
            default:
                if (this.layout.isExpanded()) {
                    this.layout.collapse();
                } else {
                    this.layout.expand();
                }
                break;
        }
    }
}
