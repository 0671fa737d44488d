package app.screens;

import android.view.View;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every mode runs the same branch: if layout.b() holds, a() is called, otherwise c(true, true).
 * The mode only tells call sites apart and changes nothing.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final int mode;

    public final ExpandableLayout layout;

    public ExpandToggleListener(final ExpandableLayout layout, final int mode) {
        this.mode = mode;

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
                if (this.layout.b()) {
                    this.layout.a();
                } else {
                    this.layout.c(true, true);
                }
                break;
            case 1:
                if (this.layout.b()) {
                    this.layout.a();
                } else {
                    this.layout.c(true, true);
                }
                break;
            default:
                if (this.layout.b()) {
                    this.layout.a();
                } else {
                    this.layout.c(true, true);
                }
                break;
        }
    }
}
