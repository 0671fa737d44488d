package app.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.PostDetails;

import moviePlayer.MoviePlayerFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Opens the movie player with a favourite's loaded post details ("postDetail").
 */
public class SearchPostCallback implements Callback<PostDetails> {

    public final SearchHostFragment fragment;
    public final long favoriteId;

    public SearchPostCallback(SearchHostFragment fragment, long favoriteId) {
        this.fragment = fragment;
        this.favoriteId = favoriteId;
    }

    @Override
    public void onResponse(Call<PostDetails> call, Response<PostDetails> response) {
        // Nothing opens for a failed answer, or once the tab has left the screen.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("postDetail", response.body().getPostDetails());
            Fragment player = new MoviePlayerFragment();
            player.setArguments(bundle);
            // The tab lives in the favourites' pager, so the player goes to the activity's frame.
            fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainFrameLayout, player).addToBackStack(null).commit();
        }
    }

    @Override
    public void onFailure(Call<PostDetails> call, Throwable t) {
        Timber.d("FavoriteDetailERR %d %s", favoriteId, t.getMessage());
    }
}
