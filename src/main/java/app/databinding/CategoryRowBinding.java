package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The views of a menu category row: the row and its text, which carries the icon.
 */
public final class CategoryRowBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView rowText;

    /**
     * @param layout the layout the views come from: 0 category_platform_row, 1 category_row; the
     *               views are used alike
     */
    public CategoryRowBinding(@NonNull LinearLayout root, @NonNull TextView rowText, int layout) {
        this.root = root;
        this.rowText = rowText;
    }
}
