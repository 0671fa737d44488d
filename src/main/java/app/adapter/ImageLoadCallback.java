/*
 * Loads an episode image from a Retrofit response into a SeriesEpisodeAdapter row with Glide. The
 * image link is resolved through AppUtils.getTmdbImageUrl and sized to 200 by 200. No request is
 * repeated. An unsuccessful response, a missing body or a null image link leaves the row's image
 * as it was, and a network failure is only logged.
 */
package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.selviro.dizipal.models.ImgEpisode;
import com.selviro.dizipal.utils.AppUtils;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageLoadCallback implements Callback<ImgEpisode> {
    public final SeriesEpisodeAdapter adapter;
    public final SeriesEpisodeAdapter.SeriesEpisodeViewHolder holder;

    public ImageLoadCallback(SeriesEpisodeAdapter adapter, SeriesEpisodeAdapter.SeriesEpisodeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<ImgEpisode> call, Response<ImgEpisode> response) {
        if(response.isSuccessful() && response.body() != null && response.body().getImageLink() != null){
            // Glide is bound to the adapter's context, so the adapter given to the constructor
            // must not be null.
            Glide.with(adapter.context)
                    .load(AppUtils.getTmdbImageUrl(response.body().getImageLink()))
                    .apply(new RequestOptions().override(200, 200))
                    .into(holder.binding.image);
        }
    }

    @Override
    public void onFailure(Call<ImgEpisode> call, Throwable throwable) {
        Timber.e("ImgAdapterERR %s", throwable.getMessage());
    }
}
