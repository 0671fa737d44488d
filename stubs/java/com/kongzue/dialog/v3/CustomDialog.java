/*
 * Stand-in for CustomDialog of the kongzue dialog library (v3), which is not served: shows a
 * layout in a dialog and hands its views to an OnBindView.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private final View customView;

    private CustomDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RelativeLayout box = new RelativeLayout(context);
        customView = LayoutInflater.from(context).inflate(layoutResId, box, false);
        box.addView(customView);
        dialog.setContentView(box);
        onBindView.onBind(this, customView);
    }

    /** Inflates the layout, lets onBindView bind it, and shows it. */
    public static CustomDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog(context, layoutResId, onBindView);
        customDialog.dialog.show();
        return customDialog;
    }

    /** False keeps the dialog open on Back and on taps outside it. */
    public CustomDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CustomDialog setAlign(ALIGN align) {
        dialog.getWindow().setGravity(align == ALIGN.TOP ? Gravity.TOP : Gravity.CENTER);
        return this;
    }

    /** True lets the dialog take the whole width of the screen. */
    public CustomDialog setFullScreen(boolean fullScreen) {
        dialog.getWindow().setLayout(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CustomDialog setCustomLayoutParams(RelativeLayout.LayoutParams customLayoutParams) {
        customView.setLayoutParams(customLayoutParams);
        return this;
    }
}
