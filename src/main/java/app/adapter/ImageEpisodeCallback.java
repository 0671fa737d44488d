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
 * Loads an episode image into a RandomEpisodesAdapter row and requests it again, up to
 * MAX_RETRIES times, when the response carries no image link.
 */
public class ImageEpisodeCallback implements Callback<ImgEpisode> {

    public static final int MAX_RETRIES = 3;

    public final RandomEpisodesAdapter adapter;
    public final RandomEpisodesAdapter.RandomEpisodeViewHolder holder;
    public final int position;
    public final int retries;

    public ImageEpisodeCallback(RandomEpisodesAdapter adapter, RandomEpisodesAdapter.RandomEpisodeViewHolder holder, int position) {
        this(adapter, holder, position, 0);
    }

    public ImageEpisodeCallback(RandomEpisodesAdapter adapter, RandomEpisodesAdapter.RandomEpisodeViewHolder holder, int position, int retries) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.retries = retries;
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
        }else if(retries < MAX_RETRIES){
            Objects.requireNonNull(adapter);
            final RandomEpisodesAdapter.RandomEpisodeViewHolder randomEpisodeViewHolder = holder;
            final int adapterPosition = position;
            // Each unusable response enqueues the same request with a new callback, until
            // MAX_RETRIES is reached. onFailure, which just logs, also ends the chain.
            ManagerAll.getInstance()
                    .getImageEpisode(adapterPosition)
                    .enqueue(new ImageEpisodeCallback(adapter, randomEpisodeViewHolder, adapterPosition, retries + 1));
        }
    }

    @Override
    public void onFailure(Call<ImgEpisode> call, Throwable throwable) {
        Timber.e("ImgAdapterERR %s", throwable.getMessage());
    }
}
