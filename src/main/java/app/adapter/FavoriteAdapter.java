/*
 * Shows saved favorites in a RecyclerView, one FavoriteRealm per row, using the SeriesRowBinding
 * layout. onCreateViewHolder inflates a row and wraps it in a FavoriteViewHolder. onBindViewHolder
 * fills in the poster, rating and name, and hands the item to listener through an
 * ItemClickListener when the row is tapped. The list is kept as passed in, so later changes to it
 * show only after the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.utils.AppUtils;

import app.databinding.SeriesRowBinding;
import app.ui.ResultCallback;

import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<FavoriteRealm> favorites;
    public final ResultCallback listener;

    public FavoriteAdapter(Context context, List<FavoriteRealm> favorites, ResultCallback listener) {
        this.context = context;
        this.favorites = favorites;
        this.listener = listener;
    }

    /**
     * Keeps the row's binding so that binding a position needs no view lookups.
     */
    public class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_FAVORITE = 0x00;
        public final SeriesRowBinding binding;

        public FavoriteViewHolder(SeriesRowBinding binder) {
            super(binder.getRoot());
            this.binding = binder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the row still gets layout
        // params from parent.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        SeriesRowBinding binding = SeriesRowBinding.inflate(layoutInflater, parent, false);
        return new FavoriteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a FavoriteViewHolder.
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;

        FavoriteRealm favorite = favorites.get(position);
        // A null entry leaves the recycled row as it was, with its earlier content and click
        // listener.
        if (favorite != null) {
            AppUtils.loadImage(context, favorite.getFavoriteImg(), favoriteViewHolder.binding.image);
            favoriteViewHolder.binding.rating.setText(favorite.getFavoriteIMDB());
            favoriteViewHolder.binding.name.setText(favorite.getFavoriteName());

            // Every bind sets a new listener, so a tap reports the item now at this row and not
            // one the row showed before.
            favoriteViewHolder.itemView.setOnClickListener(new ItemClickListener(listener, favorite));
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so onBindViewHolder is never asked to read
        // from a null list.
        return !(favorites == null || favorites.isEmpty()) ? favorites.size() : 0;
    }
}
