/*
 * Builds the main page's movie tab as a single-column list that stays without an adapter until the
 * most-viewed-movies request answers with success. A failed request is only logged. MaxMoviesHost
 * carries this fragment to the adapter, so a row's tap can reach the fragment's manager.
 */
package app.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.MaxMovies;
import com.selviro.dizipal.restapi.ManagerAll;

import app.adapter.MaxMoviesAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The movie tab of the main page: the most viewed movies, ranked. A tap opens the movie player
 * (ItemClickListener 4).
 */
public class MaxMoviesFragment extends Fragment {

    public static final int DEFAULT_ID = 0;
    public static final int VIEWS_ID = 0;
    public static final int MAX_MOVIES_ID = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.max_list_fragment, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.maxListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MaxMoviesHost host = new MaxMoviesHost(this);

        // The request is sent each time the view is built, so coming back to the tab fetches the
        // list again.
        ManagerAll.getInstance().getMaxMovies().enqueue(new Callback<MaxMovies>() {
            @Override
            public void onResponse(Call<MaxMovies> call, Response<MaxMovies> response) {
                // A body that reports failure counts as no answer, and the list stays empty.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The context comes from the inflated view, not from the fragment, so building
                    // the adapter does not need the fragment to still be attached.
                    recyclerView.setAdapter(new MaxMoviesAdapter(root.getContext(), response.body().getMaxMovies(), host));
                }
            }

            @Override
            public void onFailure(Call<MaxMovies> call, Throwable t) {
                Timber.e("MaxMoviesErr %s", t.getMessage());
            }
        });
        return root;
    }
}
