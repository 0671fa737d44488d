/*
 * Serves CategorySeriesFragment in two roles. As a LiveData observer, it swaps in a new
 * MovieAdapter each time a page of category results arrives and writes the page numbers into the
 * fragment's public fields. As a click listener, it opens SeriesPlayerFragment for the tapped
 * item. onCreateView registers the index 0 instance, and the fragment's movieClickListener field
 * holds index 2. onClick later reads the currentPage and totalPages values written here to decide
 * whether next and back may move.
 */
package app.category2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.models.categorymov.MovieListItem;

import app.adapter.MovieAdapter;
import app.ui.MovieClickListener;

import java.util.Objects;

import app.series.SeriesPlayerFragment;

/**
 * index selects the behaviour. 0 handles the pages observed in onCreateView. 1 handles a page
 * without storing totalPages. 2 is the instance the fragment uses as its click listener.
 */
public final class CategoryPageObserver implements Observer, MovieClickListener {

    /**
     * onChanged only tests for 0, so every other value takes the default branch; onMovieClick
     * ignores it.
     */
    public final int index;
    public final CategorySeriesFragment fragment;

    public CategoryPageObserver(CategorySeriesFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        // Both branches rebuild the adapter on a three-column vertical grid. Only index 0 stores
        // totalPages.
        switch (index) {
            case 0: {
                final CategorySeriesFragment fragment = this.fragment;
                // The observer is raw, so any non-CategoryMovie value throws ClassCastException
                // here.
                CategoryMovie categoryMovie = (CategoryMovie) obj;
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(new MovieAdapter(fragment.context,
                        categoryMovie.getMovieList().getMovieList(),
                        fragment.movieClickListener));
                ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                ((RecyclerView) fragment.binding.recyclerView).setHasFixedSize(true);
                ((RecyclerView) fragment.binding.recyclerView).setNestedScrollingEnabled(true);
                // The server's page number overrides the counter that onClick already advanced.
                fragment.currentPage = categoryMovie.getMovieList().getCurrentPage();
                // onClick uses this as the cap for the next button. Until the first page is stored
                // it stays 0, so next does nothing.
                fragment.totalPages = categoryMovie.getMovieList().getTotalPages();
            }
            break;
            default: {
                final CategorySeriesFragment fragment = this.fragment;
                CategoryMovie categoryMovie = (CategoryMovie) obj;
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(new MovieAdapter(fragment.context, categoryMovie.getMovieList().getMovieList(), fragment.movieClickListener));
                ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                ((RecyclerView) fragment.binding.recyclerView).setHasFixedSize(true);
                ((RecyclerView) fragment.binding.recyclerView).setNestedScrollingEnabled(true);
                // totalPages is left as it was, so the next button keeps the earlier cap.
                fragment.currentPage = categoryMovie.getMovieList().getCurrentPage();
            }
        }
    }

    @Override
    public void onMovieClick(MovieListItem movieListItem) {
        CategorySeriesFragment fragment = this.fragment;
        int i = CategorySeriesFragment.CONTAINER_ID;
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        // The whole item is handed to the player under "movieType"; putSerializable requires it to
        // be Serializable.
        bundle.putSerializable("movieType", movieListItem);
        Fragment playerFragment = new SeriesPlayerFragment();
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        playerFragment.setArguments(bundle);
        // Replaces whatever mainFrameLayout shows. Adding to the back stack lets back navigation
        // return to this list.
        parentFragmentManager.beginTransaction().replace(R.id.mainFrameLayout, playerFragment).addToBackStack(null).commit();
    }
}
