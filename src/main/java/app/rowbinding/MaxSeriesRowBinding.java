/*
 * Holds the six views of one ranked series row, passed in already found and fixed for the row's
 * lifetime. Unlike the movie row it has no running-time view; every field is final and marked
 * @NonNull.
 */
package app.rowbinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

/**
 * The views of max_series_row: rank, poster, name, year and IMDb rating. lengthText shows the
 * rank.
 */
public final class MaxSeriesRowBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ShapedImageView imageView;
    @NonNull
    public final TextView imdbText;
    @NonNull
    public final TextView lengthText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView yearText;

    /**
     * The constructor only stores the views; the caller finds them in the inflated row and passes
     * them in this order.
     */
    public MaxSeriesRowBinding(@NonNull LinearLayout root, @NonNull ShapedImageView imageView,
            @NonNull TextView imdbText, @NonNull TextView lengthText, @NonNull TextView nameText,
            @NonNull TextView yearText) {
        this.root = root;
        this.imageView = imageView;
        this.imdbText = imdbText;
        this.lengthText = lengthText;
        this.nameText = nameText;
        this.yearText = yearText;
    }
}
