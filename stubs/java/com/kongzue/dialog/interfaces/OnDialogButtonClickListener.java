/*
 * Stand-in for OnDialogButtonClickListener of the kongzue dialog library (v3), which is not
 * served: told of a tap on a dialog's button.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {

    /** Returns true to keep the dialog open; false lets the button dismiss it. */
    boolean onClick(BaseDialog baseDialog, View v);
}
