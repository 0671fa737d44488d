/*
 * Takes the answer to one movie's category request and hands a usable PostCategory to the owning
 * MoviePlayerViewModel's liveData. Failures of the call itself are only logged.
 */
package moviePlayer;

import com.selviro.dizipal.models.postcategory.PostCategory;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieCategoryCallback implements Callback<PostCategory> {

    /**
     * The view model whose liveData receives the answer.
     */
    public final MoviePlayerViewModel owner;

    public MovieCategoryCallback(MoviePlayerViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PostCategory> call, Response<PostCategory> response) {
        // HTTP errors, null bodies, unsuccessful flags and empty category lists leave liveData
        // unchanged, so the categories text stays empty.
        if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess() || response.body().getPostCategory() == null || response.body().getPostCategory().isEmpty())
            return;
        // Observers of liveData get this body; nothing else is stored.
        owner.liveData.setValue(response.body());
    }

    @Override
    public void onFailure(Call<PostCategory> call, Throwable th) {
        // A network or conversion failure also leaves liveData without a value; only the message
        // is logged.
        Timber.e("PostCategoryERR %s", th.getMessage());
    }
}
