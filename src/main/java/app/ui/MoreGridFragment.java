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

import java.util.List;
import java.util.function.Supplier;

/**
 * A more-list screen from the menu: its layout is one RecyclerView, shown as a three-column grid
 * and filled by the first page the subclass asks for; scrolled to its end, it asks for the next
 * page while there is one. The main page's tabs are hidden.
 */
public abstract class MoreGridFragment extends Fragment {

    private final int layoutId;

    public Activity activity;
    public Context context;
    public RecyclerView recyclerView;
    /** The page and page count of the last answer; loading while the next page is asked for. */
    public int currentPage;
    public int totalPages;
    public boolean loading;

    protected MoreGridFragment(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Asks for the page whose answer fills recyclerView (page 1) or is added to its list. */
    protected abstract void loadPage(int page);

    /**
     * Shows an answered page: the first in the adapter that newAdapter makes; a later one's items
     * are added to the list that the shown adapter holds (shown), and the inserted range notified.
     */
    public <T> void showPage(int page, int pages, List<T> items, List<T> shown, Supplier<RecyclerView.Adapter<?>> newAdapter) {
        if (shown == null) {
            recyclerView.setAdapter(newAdapter.get());
        } else {
            shown.addAll(items);
            recyclerView.getAdapter().notifyItemRangeInserted(shown.size() - items.size(), items.size());
        }
        currentPage = page;
        totalPages = pages;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        context = getContext();
        recyclerView = (RecyclerView) inflater.inflate(layoutId, container, false);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!loading && currentPage < totalPages && !view.canScrollVertically(1)) {
                    loading = true;
                    loadPage(currentPage + 1);
                }
            }
        });
        // No later page is asked for before the first answer
        loading = true;
        loadPage(1);
        AppUtils.hideMainViews(activity);
        return recyclerView;
    }
}
