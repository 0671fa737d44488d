package app.detail;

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
 * The favourites' series tab. A tap loads the post details and opens the series player
 * (TargetCallback kind 3, DetailPostCallback).
 */
public class DetailHostFragment extends Fragment {

    public static final int FAVORITE_ID = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.favorite_list_fragment, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.favoriteRecyclerView);
        recyclerView.setAdapter(new FavoriteAdapter(requireContext(), new RealmFavoriteStore().searchFavorites("series"), new TargetCallback(this)));
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        return root;
    }
}
