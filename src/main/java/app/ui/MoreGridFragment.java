package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selviro.dizipal.utils.AppUtils;

/**
 * A more-list screen from the menu: its layout is one RecyclerView, shown as a three-column grid
 * and filled by the first page the subclass asks for; the main page's tabs are hidden.
 */
public abstract class MoreGridFragment extends Fragment {

    private final int layoutId;

    public Activity activity;
    public Context context;
    public RecyclerView recyclerView;

    protected MoreGridFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Asks for the page whose answer fills recyclerView. */
    protected abstract void loadFirstPage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = getContext();
        recyclerView = (RecyclerView) inflater.inflate(layoutId, container, false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(false);
        loadFirstPage();
        AppUtils.hideMainViews(activity);
        return recyclerView;
    }
}
