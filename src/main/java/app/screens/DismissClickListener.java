/*
 * Closes the bound CustomDialog on click. Both mode branches call doDismiss, so the mode does not
 * change the result and only tells call sites apart.
 */
package app.screens;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;

    public final CustomDialog dialog;

    public DismissClickListener(final CustomDialog dialog, final int mode) {
        this.mode = mode;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                this.dialog.doDismiss();
                break;
            default:
                this.dialog.doDismiss();
                break;
        }
    }
}
