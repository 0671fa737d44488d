/*
 * Handles the category request by publishing a usable result to the view model's postCategories
 * LiveData and logging failures.
 */
package app.series;

import com.selviro.dizipal.models.postcategory.PostCategory;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCategoryCallback implements Callback<PostCategory> {

    public final SeriesViewModel owner;

    public PostCategoryCallback(SeriesViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<PostCategory> call, Response<PostCategory> response) {
        // A missing or empty piece leaves the previous LiveData value in place, so observers are
        // not notified.
        if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess() || response.body().getPostCategory() == null || response.body().getPostCategory().isEmpty())
            return;
        owner.postCategories.setValue(response.body());
    }

    @Override
    public void onFailure(Call<PostCategory> call, Throwable th) {
        Object[] args = new Object[1];
        args[0] = th.getMessage();
        Timber.e("PostCategoryERR %s", args);
    }
}
