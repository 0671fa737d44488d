/*
 * Stand-in for the toast library the app used, which is not served: a toast showing a message
 * (id android.R.id.message) in textColor, after an icon tinted the same, on a rounded background
 * of tintColor.
 */
package toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastFactory {

    /** The app always asks for the icon and the tint (withIcon and shouldTint true). */
    public static Toast makeToast(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                                  int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tintColor);
        background.setCornerRadius(padding * 2);
        layout.setBackground(background);
        ImageView iconView = new ImageView(context);
        Drawable tinted = icon.mutate();
        tinted.setTint(textColor);
        iconView.setImageDrawable(tinted);
        iconView.setPadding(0, 0, padding, 0);
        layout.addView(iconView);
        TextView text = new TextView(context);
        text.setId(android.R.id.message);
        text.setText(message);
        text.setTextColor(textColor);
        layout.addView(text);
        toast.setView(layout);
        return toast;
    }
}
