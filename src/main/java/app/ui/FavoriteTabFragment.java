package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selviro.dizipal.R;

import app.adapter.FavoriteAdapter;

/**
 * A tab of the favourites' pager: the stored favourites of one post type in a three-column grid;
 * the subclass hands the taps' callback.
 */
public abstract class FavoriteTabFragment extends Fragment {

    private final String postType;

    protected FavoriteTabFragment(String postType) {
        this.postType = postType;
    }

    /** The callback the rows' taps go to. */
    protected abstract ResultCallback tapCallback();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.favorite_list_fragment, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.favoriteRecyclerView);
        // The store is read each time the view is built, so a favourite removed in the player is
        // gone on return.
        recyclerView.setAdapter(new FavoriteAdapter(requireContext(), new RealmFavoriteStore().searchFavorites(postType), tapCallback()));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        return root;
    }
}
