/*
 * Serves the category fragment both as the observer of its movies LiveData and as the click
 * listener for grid items. Each emitted CategoryMovie replaces the RecyclerView adapter with a
 * fresh three-column vertical staggered grid. It also copies the server's current and total page
 * numbers into the fragment, whose next and back buttons then use them as bounds. A click opens a
 * player fragment, chosen by the item's post type, through the owner's replaceFragment.
 */
package app.category;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.MovieAdapter;
import app.series.SeriesPlayerFragment;
import app.ui.MovieClickListener;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.models.categorymov.MovieListItem;
import moviePlayer.MoviePlayerFragment;

public final class CategoryFragmentObserver implements Observer<Object>, MovieClickListener {

    /**
     * Zero selects the first onChanged branch, which also sets fixed size; every other value, such
     * as 1 from loadMovies or 2 for the item listener, takes the default branch.
     */
    public final int mode;
    public final CategoryMovieFragment owner;

    public CategoryFragmentObserver(CategoryMovieFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onMovieClick(MovieListItem movie) {
        Bundle bundle;
        Fragment fragment;
        if (movie.getPostType().equals("movies")) {
            bundle = new Bundle();
            // Both player fragments receive the item under the same movieType key.
            bundle.putSerializable("movieType", movie);
            fragment = new MoviePlayerFragment();
        } else if (movie.getPostType().equals("series")) {
            bundle = new Bundle();
            bundle.putSerializable("movieType", movie);
            fragment = new SeriesPlayerFragment();
        } else {
            // Post types other than movies and series open nothing.
            return;
        }
        owner.replaceFragment(fragment, bundle);
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                CategoryMovie movie = (CategoryMovie) obj;
                ((RecyclerView) owner.binding.recyclerView).setAdapter(
                        new MovieAdapter(owner.context, movie.getMovieList().getMovieList(), owner.itemListener));
                owner.binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                ((RecyclerView) owner.binding.recyclerView).setHasFixedSize(true);
                owner.binding.recyclerView.setNestedScrollingEnabled(true);
                // Server values overwrite the fragment's counters; for example, a page reporting
                // current 2 and total 5 lets the next button advance up to page 5.
                owner.currentPage = movie.getMovieList().getCurrentPage();
                owner.totalPages = movie.getMovieList().getTotalPages();

                break;
            }
            default: {
                CategoryMovie movie = (CategoryMovie) obj;
                ((RecyclerView) owner.binding.recyclerView).setAdapter(
                        new MovieAdapter(owner.context, movie.getMovieList().getMovieList(), owner.itemListener));
                owner.binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                owner.binding.recyclerView.setNestedScrollingEnabled(true);
                owner.currentPage = movie.getMovieList().getCurrentPage();
                owner.totalPages = movie.getMovieList().getTotalPages();

                break;
            }
        }
    }
}
