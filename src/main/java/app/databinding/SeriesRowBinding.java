package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.selviro.dizipal.R;

/**
 * The views of a poster row: poster, name and rating. The four poster-row layouts have the same
 * views under their own ids; inflate builds the one for last_movies_row.
 */
public final class SeriesRowBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ShapedImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView rating;

    /**
     * @param layout the layout the views come from: 0 last_movies_row, 1 last_series_row,
     *               2 more_movies_row, 3 series_more_row; the views are used alike
     */
    public SeriesRowBinding(@NonNull LinearLayout rootView, @NonNull ShapedImageView image,
            @NonNull TextView name, @NonNull TextView rating, int layout) {
        this.rootView = rootView;
        this.image = image;
        this.name = name;
        this.rating = rating;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.last_movies_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated last_movies_row; a missing view fails with its resource name.
     */
    @NonNull
    public static SeriesRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lastMoviesRowImage;
            ShapedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.lastMoviesRowName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.lastMoviesRowRating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            return new SeriesRowBinding((LinearLayout) rootView, image, name, rating, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
