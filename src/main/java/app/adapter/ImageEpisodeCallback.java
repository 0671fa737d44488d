package app.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.selviro.dizipal.models.ImgEpisode;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

import timber.log.Timber;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads an episode image into a RandomEpisodesAdapter row and requests it again when the response
 * carries no image link.
 */
public class ImageEpisodeCallback implements Callback<ImgEpisode> {

    public final RandomEpisodesAdapter adapter;
    public final RandomEpisodesAdapter.RandomEpisodeViewHolder holder;
    public final int position;

    public ImageEpisodeCallback(RandomEpisodesAdapter adapter, RandomEpisodesAdapter.RandomEpisodeViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ImgEpisode> call, Response<ImgEpisode> response) {
        if(response.isSuccessful() && response.body() != null && response.body().getImageLink() != null){
            // Glide is bound to the adapter's application context, so the load is not tied to a
            // screen's lifecycle. The image is resized to 200x200 px.
            Glide.with(adapter.context)
                    .load(AppUtils.getTmdbImageUrl(response.body().getImageLink()))
                    .apply(new RequestOptions().override(200, 200))
                    .into(holder.binding.image);
        }else{
            Objects.requireNonNull(adapter);
            final RandomEpisodesAdapter.RandomEpisodeViewHolder randomEpisodeViewHolder = holder;
            final int adapterPosition = position;
            // Each unusable response enqueues the same request with a new callback. Only
            // onFailure, which just logs, ends the chain.
            ManagerAll.getInstance()
                    .getImageEpisode(adapterPosition)
                    .enqueue(new ImageEpisodeCallback(adapter, randomEpisodeViewHolder, adapterPosition));
        }
    }

    @Override
    public void onFailure(Call<ImgEpisode> call, Throwable throwable) {
        Timber.e("ImgAdapterERR %s", throwable.getMessage());
    }
}
