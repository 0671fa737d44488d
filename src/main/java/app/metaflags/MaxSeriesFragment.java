/*
 * Fills one vertical list from a single network request. onCreateView inflates the layout, gives
 * the list a vertical layout manager, wraps this fragment in a MaxSeriesHost and enqueues the
 * most-viewed series request, then returns the view without waiting. The callback attaches a
 * MaxSeriesAdapter holding the answer's list and the host.
 */
package app.metaflags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.MaxSeries;
import com.selviro.dizipal.restapi.ManagerAll;

import app.adapter.MaxSeriesAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The series tab of the main page: the most viewed series, ranked. A tap opens the series player
 * (ItemClickListener 5).
 */
public class MaxSeriesFragment extends Fragment {

    public static final int DEFAULT_ID = 0;
    public static final int FLAG_ID = 0;
    public static final int MAXSERIE_ID = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.max_list_fragment, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.maxListRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        MaxSeriesHost host = new MaxSeriesHost(this);

        ManagerAll.getInstance().getMaxSeries().enqueue(new Callback<MaxSeries>() {
            @Override
            public void onResponse(Call<MaxSeries> call, Response<MaxSeries> response) {
                // Only a successful HTTP status with a parsed body whose success flag is set fills
                // the list; any other answer leaves it empty.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Takes the context from the inflated view rather than requireContext, which
                    // would throw if the fragment had detached before the answer.
                    recyclerView.setAdapter(new MaxSeriesAdapter(root.getContext(), response.body().getMaxSeries(), host));
                }
            }

            @Override
            public void onFailure(Call<MaxSeries> call, Throwable t) {
                // A transport failure is only logged; the list stays empty and nothing retries.
                Timber.e("MaxSeriesErr %s", t.getMessage());
            }
        });
        return root;
    }
}
