/*
 * Stand-in for MessageDialog of the kongzue dialog library (v3), which is not served: a dialog with
 * a title, a message and one button. Its views carry the ids android.R.id.title, .message and
 * .button1.
 */
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class MessageDialog extends BaseDialog {

    private final LinearLayout box;
    private final TextView title;
    private final TextView message;
    private final Button okButton;

    private MessageDialog(AppCompatActivity context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setTextSize(18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        message = new TextView(context);
        message.setId(android.R.id.message);
        message.setPadding(0, padding / 2, 0, padding / 2);
        okButton = new Button(context);
        okButton.setId(android.R.id.button1);
        box.addView(title);
        box.addView(message);
        box.addView(okButton);
        dialog.setContentView(box);
    }

    public static MessageDialog build(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public MessageDialog setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message.setText(message);
        return this;
    }

    /**
     * Only STYLE_MIUI changes anything in this stub, moving the dialog to the bottom at full width
     * with centred text; any other style leaves the dialog as built, unlike the library, which
     * lays the dialog out in whichever style is asked for.
     */
    public MessageDialog setStyle(DialogSettings.STYLE style) {
        switch (style) {
            case STYLE_MIUI:
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                title.setGravity(Gravity.CENTER_HORIZONTAL);
                message.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
        }
        return this;
    }

    /**
     * Only LIGHT is applied in this stub; DARK leaves the default look, unlike the library, which
     * gives a dark dialog for DARK.
     */
    public MessageDialog setTheme(DialogSettings.THEME theme) {
        switch (theme) {
            case LIGHT:
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadius(box.getPaddingTop() / 2f);
                box.setBackground(background);
                title.setTextColor(Color.BLACK);
                message.setTextColor(Color.DKGRAY);
                break;
        }
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** The button calls the listener, then dismisses the dialog unless the listener returned true. */
    public MessageDialog setOkButton(String okButtonText, OnDialogButtonClickListener onOkButtonClickListener) {
        okButton.setText(okButtonText);
        okButton.setOnClickListener(v -> {
            if (!onOkButtonClickListener.onClick(this, v)) {
                doDismiss();
            }
        });
        return this;
    }

    public MessageDialog show() {
        dialog.show();
        return this;
    }
}
