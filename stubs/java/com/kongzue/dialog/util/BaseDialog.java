/*
 * Stand-in for BaseDialog of the kongzue dialog library (v3), which is not served: the base of its
 * dialogs. Each one shows through a plain Android Dialog built from views in code.
 */
package com.kongzue.dialog.util;

import android.app.Dialog;

public abstract class BaseDialog {

    /** Where a dialog sits on the screen: centred, or at the top. */
    public enum ALIGN {
        DEFAULT,
        TOP
    }

    protected Dialog dialog;

    public void doDismiss() {
        dialog.dismiss();
    }
}
