/*
 * Lists search suggestions as rows of search_row, each with a title and a type label.
 * onCreateViewHolder looks up the name and type views one after the other and throws with the
 * resource name of the first one absent. onBindViewHolder fills those views from a SearchKeyItem.
 * A row click passes the item to the DialogBinder through ItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.SearchRowBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.SearchKeyItem;

import androidx.viewbinding.ViewBindings;

import app.screens.DialogBinder;

import java.util.List;

public class SearchKeyAdapter extends RecyclerView.Adapter {

    public final List<SearchKeyItem> items;
    public final Context context;
    public final DialogBinder listener;

    public SearchKeyAdapter(Context context, List<SearchKeyItem> items, DialogBinder listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final View inflatedRow = layoutInflater.inflate(R.layout.search_row, parent, false);
        // missingViewId is updated before each lookup, so the exception below names the view that
        // was not found.
        int missingViewId = R.id.searchRowMovieName;
        TextView movieName = ViewBindings.findChildViewById(inflatedRow, R.id.searchRowMovieName);

        if (movieName != null) {
            missingViewId = R.id.searchRowMovieType;
            TextView movieType = ViewBindings.findChildViewById(inflatedRow, R.id.searchRowMovieType);

            if (movieType != null) {
                // The cast requires the root of search_row to be a LinearLayout.
                final LinearLayout linearLayoutRoot = (LinearLayout) inflatedRow;
                SearchRowBinding binding = new SearchRowBinding(linearLayoutRoot, movieName, movieType);
                return new SearchKeyAdapter.SearchKeyViewHolder(binding);
            }
        }

        final String missingId = inflatedRow.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SearchKeyAdapter.SearchKeyViewHolder viewHolder = (SearchKeyAdapter.SearchKeyViewHolder) holder;
        // A null item is skipped, and the recycled row keeps the title, label and listener from
        // its earlier bind.
        final SearchKeyItem item = items.get(position);

        if(item != null){
            String movieName = item.getPostTitle();
            ((TextView) viewHolder.binding.movieName).setText(movieName);

            // Only the post type "movies" gets the movie label. Every other type, including an
            // unknown one, is labelled as a series. getPostType must not return null, or equals
            // throws.
            String movieType = item.getPostType().equals("movies") ? context.getString(R.string.movie) :
                    context.getString(R.string.serie);

            ((TextView) viewHolder.binding.movieType).setText(movieType);

            // A new listener on each bind makes a click report the item now shown.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(listener, item));
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    public class SearchKeyViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_KEY = 0;
        public final SearchRowBinding binding;

        public SearchKeyViewHolder(SearchRowBinding binding) {
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }
}
