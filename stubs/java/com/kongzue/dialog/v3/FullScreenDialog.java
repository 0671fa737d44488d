/*
 * Stand-in for FullScreenDialog of the kongzue dialog library (v3), which is not served: a layout
 * shown over the whole screen under a bar with a title and a cancel button (ids android.R.id.title
 * and android.R.id.button2).
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class FullScreenDialog extends BaseDialog {

    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View rootView);
    }

    private final TextView title;
    private final Button cancelButton;

    private FullScreenDialog(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        cancelButton = new Button(context);
        cancelButton.setId(android.R.id.button2);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> doDismiss());
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancelButton);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(bar);
        View rootView = LayoutInflater.from(context).inflate(layoutResId, box, false);
        box.addView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(box);
        onBindView.onBind(this, rootView);
    }

    /** Inflates the layout, lets onBindView bind it, and shows it over the whole screen. */
    public static FullScreenDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        FullScreenDialog fullScreenDialog = new FullScreenDialog(context, layoutResId, onBindView);
        fullScreenDialog.dialog.show();
        fullScreenDialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return fullScreenDialog;
    }

    /** Shows the cancel button with this text; it dismisses the dialog. */
    public FullScreenDialog setCancelButton(String cancelButtonText) {
        cancelButton.setText(cancelButtonText);
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public FullScreenDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public FullScreenDialog setTitle(String title) {
        this.title.setText(title);
        return this;
    }
}
