/*
 * Handles the answers to MoreMoviesFragment's page requests. A usable answer passes its page
 * number, page count, movies and the shown adapter's list to fragment.showPage, which builds a new
 * adapter or appends. Every answer, used or not, clears fragment.loading, so the scroll listener
 * may ask again.
 */
package app.settings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.PaginationMovies;

import app.adapter.MoreMoviesAdapter;

/**
 * Shows the movies of a movies_page answer, the first page in a new adapter and later ones added
 * to its list; failed or empty answers add nothing.
 */
public class MoreMoviesCallback implements Callback<PaginationMovies> {

    public final MoreMoviesFragment fragment;

    public MoreMoviesCallback(MoreMoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PaginationMovies> call, Response<PaginationMovies> response) {
        // Each level is null-checked, so a body without pagination data or without movies adds
        // nothing.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                && response.body().getPaginationMovies() != null
                && response.body().getPaginationMovies().getMovies() != null) {
            PaginationMovies page = response.body().getPaginationMovies();
            // The cast assumes any adapter already on the list is a MoreMoviesAdapter. It is null
            // before the first page, which makes showPage build one.
            MoreMoviesAdapter shown = (MoreMoviesAdapter) fragment.recyclerView.getAdapter();
            // The supplier is lazy, so a new adapter is made only when no adapter is shown yet.
            fragment.showPage(page.getCurrentPage(), page.getTotalPages(), page.getMovies(), shown == null ? null : shown.items,
                    () -> new MoreMoviesAdapter(fragment.context, page.getMovies(), fragment.listener));
        }
        // Cleared even for a rejected answer; otherwise no later page would ever be requested.
        fragment.loading = false;
    }

    @Override
    public void onFailure(Call<PaginationMovies> call, Throwable t) {
        Timber.d("MoreMovies %s", t.getMessage());
        // Cleared after a transport failure too, so scrolling can retry the same page.
        fragment.loading = false;
    }
}
