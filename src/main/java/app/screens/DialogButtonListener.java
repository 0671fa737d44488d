/*
 * Switches between the login and register dialogs. Mode 0 dismisses the bound dialog and opens the
 * register dialog, and any other mode dismisses it and opens the login dialog.
 */
package app.screens;

import android.view.View;

import com.kongzue.dialog.v3.CustomDialog;

public final class DialogButtonListener implements View.OnClickListener {

    public final int mode;

    public final HomeController controller;

    public final CustomDialog dialog;

    public DialogButtonListener(final HomeController controller, final CustomDialog dialog, final int mode) {
        this.mode = mode;

        this.controller = controller;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        // Dismissing before showing closes the current form first, so the two forms are not
        // stacked.
        switch (this.mode) {
            case 0:
                this.dialog.doDismiss();
                this.controller.showRegisterDialog();
                break;
            default:
                this.dialog.doDismiss();
                this.controller.showLoginDialog();
                break;
        }
    }
}
