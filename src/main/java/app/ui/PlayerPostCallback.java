package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.PostDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Opens a player with a favourite's loaded post details ("postDetail"); the subclass names the
 * player.
 */
public abstract class PlayerPostCallback implements Callback<PostDetails> {

    public final Fragment fragment;
    public final long favoriteId;

    protected PlayerPostCallback(Fragment fragment, long favoriteId) {
        this.fragment = fragment;
        this.favoriteId = favoriteId;
    }

    /** A new player fragment for the loaded details. */
    protected abstract Fragment newPlayer();

    @Override
    public void onResponse(Call<PostDetails> call, Response<PostDetails> response) {
        // Nothing opens for a failed answer, or once the tab has left the screen.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && fragment.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("postDetail", response.body().getPostDetails());
            Fragment player = newPlayer();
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
