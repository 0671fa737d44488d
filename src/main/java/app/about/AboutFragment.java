package app.about;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selviro.dizipal.R;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

/**
 * The more-series list from the menu: one series_page page of 24 in a three-column grid; a tap
 * opens the series player.
 */
public class AboutFragment extends Fragment {

    public static final int SERIE_MOVIE_ID = 0;

    public Activity activity;
    public Context context;
    public RecyclerView recyclerView;
    public final SeriesClickHandler listener = new SeriesClickHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = getContext();
        recyclerView = (RecyclerView) inflater.inflate(R.layout.more_series_fragment, container, false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        ManagerAll.getInstance().getPaginationSeries(1, 24).enqueue(new MoreSeriesCallback(this));
        AppUtils.hideMainViews(activity);
        return recyclerView;
    }
}
