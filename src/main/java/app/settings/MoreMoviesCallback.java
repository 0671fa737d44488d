package app.settings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.selviro.dizipal.models.PaginationMovies;

import app.adapter.MoreMoviesAdapter;

/**
 * Shows the movies of a movies_page answer; failed or empty answers leave the list empty.
 */
public class MoreMoviesCallback implements Callback<PaginationMovies> {

    public final SettingsFragment fragment;

    public MoreMoviesCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<PaginationMovies> call, Response<PaginationMovies> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                && response.body().getPaginationMovies() != null
                && response.body().getPaginationMovies().getMovies() != null) {
            fragment.recyclerView.setAdapter(new MoreMoviesAdapter(fragment.context,
                    response.body().getPaginationMovies().getMovies(), fragment.listener));
        }
    }

    @Override
    public void onFailure(Call<PaginationMovies> call, Throwable t) {
        Timber.d("MoreMovies %s", t.getMessage());
    }
}
