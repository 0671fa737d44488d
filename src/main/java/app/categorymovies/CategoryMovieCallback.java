/*
 * Connects the category screen to its data and to playback. As an Observer of the view model's
 * categoryMov, it rebuilds the fragment's grid from each published CategoryMovie. It also copies
 * that page's number and page count into the fragment, where onClick uses them as paging bounds.
 * As a MovieClickListener, it opens a MoviePlayerFragment for the tapped item. It writes the
 * fragment's public fields directly, so onChanged needs the fragment's binding to be set.
 */
package app.categorymovies;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.MovieAdapter;
import app.ui.MovieClickListener;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.models.categorymov.MovieListItem;

import moviePlayer.MoviePlayerFragment;

import java.util.Objects;

public final class CategoryMovieCallback implements Observer, MovieClickListener {
    /**
     * Chooses the branch in onChanged. The fragment passes 0 from loadMovies, 2 from onCreateView
     * and 1 for its click listener, and case 0 and the default branch do the same work.
     */
    public final int mode;
    public final CategoryMoviesFragment fragment;
    public CategoryMovieCallback(CategoryMoviesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 0: {
                CategoryMoviesFragment fragment = this.fragment;
                // A new adapter and layout manager are installed on every update, so the grid
                // shows only the latest page instead of appending to it. The grid has three
                // columns and scrolls vertically.
                CategoryMovie categoryMovie = (CategoryMovie) data;
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(
                        new MovieAdapter(fragment.context, categoryMovie.getMovieList().getMovieList(), fragment.movieClickListener));
                ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
                ((RecyclerView) fragment.binding.recyclerView).setHasFixedSize(true);
                ((RecyclerView) fragment.binding.recyclerView).setNestedScrollingEnabled(true);
                // These values bound the paging buttons: after a response for page 2 of 5, next
                // moves to 3 and back moves to 1.
                fragment.currentPage = categoryMovie.getMovieList().getCurrentPage();
                fragment.totalPages = categoryMovie.getMovieList().getTotalPages();
                return;
            }
            default: {
                CategoryMoviesFragment fragment = this.fragment;
                CategoryMovie categoryMovie = (CategoryMovie) data;
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(
                        new MovieAdapter(fragment.context, categoryMovie.getMovieList().getMovieList(), fragment.movieClickListener));
                ((RecyclerView) fragment.binding.recyclerView).setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
                ((RecyclerView) fragment.binding.recyclerView).setHasFixedSize(true);
                ((RecyclerView) fragment.binding.recyclerView).setNestedScrollingEnabled(true);
                fragment.currentPage = categoryMovie.getMovieList().getCurrentPage();
                fragment.totalPages = categoryMovie.getMovieList().getTotalPages();
                return;
            }
        }
    }

    @Override
    public void onMovieClick(MovieListItem movieListItem) {
        CategoryMoviesFragment fragment = this.fragment;
        int i = CategoryMoviesFragment.UNSET_FLAG;
        Objects.requireNonNull(fragment);
        Bundle bundle = new Bundle();
        // The item travels whole in the arguments under movieType, which putSerializable only
        // accepts because MovieListItem is Serializable.
        bundle.putSerializable("movieType", movieListItem);
        Fragment fragment2 = new MoviePlayerFragment();
        FragmentManager supportFragmentManager = fragment.getParentFragmentManager();
        fragment2.setArguments(bundle);
        // The player takes over mainFrameLayout in the parent's manager, and the back-stack entry
        // lets Back return to this list.
        supportFragmentManager.beginTransaction().replace(R.id.mainFrameLayout, fragment2).addToBackStack(null).commit();
    }
}
