/*
 * Builds the home screen from three independent network requests, each filling one
 * sideways-scrolling list when its answer arrives. onCreateView inflates the layout, gives the
 * three lists layout managers, shows the main page's views again, and then enqueues the movies,
 * random episodes and series requests. Their callbacks attach adapters in whatever order the
 * answers come. All three adapters receive the same HomeHost wrapping this fragment. The random
 * episodes answer also replaces postDetailsList.
 */
package app.meta;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.Movies;
import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.PostDetailsItem;
import com.selviro.dizipal.models.RandomEpisodes;
import com.selviro.dizipal.models.Series;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import app.adapter.Last25MovieAdapter;
import app.adapter.Last25SeriesAdapter;
import app.adapter.RandomEpisodesAdapter;
import app.home.HomeHost;
import app.mainpage.MainPageCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The home fragment in mainFrameLayout: latest movies, random episodes and latest series, each in
 * a horizontal list. A tap opens the player through showFragment (ItemClickListener 8, 9, 11).
 */
public class HomeFragment extends Fragment {

    public static final int TERM_META_ID = 0;

    // The series' post details sent with the random episodes; a tapped episode finds its own here
    public List<PostDetailsItem> postDetailsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.home_fragment, container, false);
        // Layout managers are set now, before any adapter exists, so each list can lay out as soon
        // as its answer attaches one.
        RecyclerView moviesRecycler = horizontal(root, R.id.homeLastMoviesRecycler);
        RecyclerView episodesRecycler = horizontal(root, R.id.homeRandomEpisodesRecycler);
        RecyclerView seriesRecycler = horizontal(root, R.id.homeLastSeriesRecycler);
        // Captured once so the callbacks never call requireContext, which throws if the fragment
        // has been detached by the time an answer arrives.
        Context context = requireContext();
        // One host is shared by the three adapters rather than one per list.
        HomeHost host = new HomeHost(this);
        // The cast assumes the hosting activity is MainActivity; any other activity throws
        // ClassCastException here.
        showMainViews((MainActivity) requireActivity());

        // enqueue returns at once and the callback runs later. The three requests do not depend on
        // each other, so a failed one leaves only its own list empty.
        ManagerAll.getInstance().getMovies().enqueue(new Callback<Movies>() {
            @Override
            public void onResponse(Call<Movies> call, Response<Movies> response) {
                // The adapter is attached only when the HTTP status is a success, a body was
                // parsed and the body's own success flag is set; otherwise the list stays without
                // an adapter and nothing is logged.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    moviesRecycler.setAdapter(new Last25MovieAdapter(context, response.body().getLast25Movie(), host));
                }
            }

            @Override
            public void onFailure(Call<Movies> call, Throwable t) {
                // A transport failure is only logged; the request is not retried.
                Timber.e("LastMoviesErr %s", t.getMessage());
            }
        });
        ManagerAll.getInstance().getRandomEpisodes().enqueue(new Callback<RandomEpisodes>() {
            @Override
            public void onResponse(Call<RandomEpisodes> call, Response<RandomEpisodes> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The list is replaced, not merged, and assigned before the adapter is
                    // attached, so the rows from this answer are shown only once their series'
                    // details are in place.
                    postDetailsList = response.body().getPostDetails();
                    episodesRecycler.setAdapter(new RandomEpisodesAdapter(context, response.body().getRandomEpisodes(), host));
                }
            }

            @Override
            public void onFailure(Call<RandomEpisodes> call, Throwable t) {
                Timber.e("RandomEpisodesErr %s", t.getMessage());
            }
        });
        ManagerAll.getInstance().getSeries().enqueue(new Callback<Series>() {
            @Override
            public void onResponse(Call<Series> call, Response<Series> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    seriesRecycler.setAdapter(new Last25SeriesAdapter(context, response.body().getLast25Series(), host));
                }
            }

            @Override
            public void onFailure(Call<Series> call, Throwable t) {
                Timber.e("LastSeriesErr %s", t.getMessage());
            }
        });
        // Returned while the requests may still be pending; the lists fill in later.
        return root;
    }

    /**
     * Back from a player or another screen rebuilds this view: show again the four views that
     * AppUtils.hideMainViews hid, and the header image that a player cleared.
     */
    private static void showMainViews(MainActivity activity) {
        activity.binding.maxInfoText.setVisibility(View.VISIBLE);
        activity.binding.tabLayout.setVisibility(View.VISIBLE);
        activity.binding.bottomViewPagerLine.setVisibility(View.VISIBLE);
        activity.binding.viewPager.setVisibility(View.VISIBLE);
        // Null while the options have not loaded yet, and then the header image is not restored
        // here.
        Options options = activity.viewModel.optionsLiveData.getValue();
        if (options != null) {
            new MainPageCallback(activity, 1).onChanged(options);
        }
    }

    /**
     * Finds the list by id and gives it a horizontal LinearLayoutManager that is not reversed, so
     * items run from the start edge.
     */
    private static RecyclerView horizontal(View root, int id) {
        RecyclerView recyclerView = root.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.HORIZONTAL, false));
        return recyclerView;
    }

    /**
     * Replaces mainFrameLayout with the fragment and adds it to the back stack, so Back returns
     * to the home page.
     */
    public void showFragment(Fragment fragment, Bundle args) {
        // Arguments are set before the transaction so the new fragment has them when it is
        // created.
        fragment.setArguments(args);
        // The back-stack entry is unnamed. commit is asynchronous, so the swap happens later on
        // the main thread.
        getParentFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, fragment).addToBackStack(null).commit();
    }
}
