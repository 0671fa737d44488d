package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selviro.dizipal.R;

import app.adapter.FavoriteAdapter;
import app.screens.TargetCallback;
import app.ui.RealmFavoriteStore;

/**
 * The favourites' movie tab. A tap loads the post details and opens the movie player
 * (TargetCallback kind 2, SearchPostCallback).
 */
public class SearchHostFragment extends Fragment {

    public static final int FAVORITE_ID = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.favorite_list_fragment, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.favoriteRecyclerView);
        // The store is read each time the view is built, so a favourite removed in the player is
        // gone on return.
        recyclerView.setAdapter(new FavoriteAdapter(requireContext(), new RealmFavoriteStore().searchFavorites("movies"), new TargetCallback(this)));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        return root;
    }
}
