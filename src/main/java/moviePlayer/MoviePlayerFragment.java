/*
 * Shows one movie's details and plays it in a WebView; the movie arrives in the fragment arguments
 * as one of six item types. onCreate takes the first non-null argument key, stores that item in
 * its field and sets the matching has-flag. The "movie" key sets no flag and so falls to the
 * last25Movie branches. onCreateView builds the view model from the item's ID, configures the
 * WebView, and fills the title, date, time, types, content and poster from the item's post meta.
 * It then loads the player URL. The favorite button goes through onClick to toggleFavorite, which
 * removes the entry by ID or builds and stores a FavoriteRealm; updateFavoriteIcon keeps the
 * button in step with the store. Binding-based methods only work between onCreateView and
 * onDestroyView.
 */
package moviePlayer;

import androidx.core.content.res.ResourcesCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.MetaFilter;
import app.adapter.NegatedCategoryPredicate;
import app.adapter.PostMetaKeyPredicate;
import app.adapter.PostMetaOptionals;
import app.adapter.PostOrCategoryPredicate;
import app.screens.TargetCallback;
import app.ui.FullscreenChromeClient;
import app.ui.RealmFavoriteStore;

import com.selviro.dizipal.R;
import com.selviro.dizipal.databinding.MoviePlayerFragmentBinding;
import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.models.Last25MovieItem;
import com.selviro.dizipal.models.MaxMoviesItem;
import com.selviro.dizipal.models.MoviesItem;
import com.selviro.dizipal.models.PostDetails;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.SearchKeyItem;
import com.selviro.dizipal.models.categorymov.MovieListItem;
import com.selviro.dizipal.utils.AppUtils;

/**
 * Only silences the lint warning for setJavaScriptEnabled(true) in onCreateView; it has no effect
 * at runtime.
 */
@SuppressLint("SetJavaScriptEnabled")
public class MoviePlayerFragment extends Fragment implements View.OnClickListener {

    /**
     * Taken from the hosting activity in onCreate and passed to every MoviePlayerViewModelFactory
     * built in onCreateView.
     */
    public Application application;
    /**
     * Non-null only from onCreateView until onDestroyView; toggleFavorite, updateFavoriteIcon and
     * onClick dereference it without a null check, so they must only run while the view exists.
     */
    public MoviePlayerFragmentBinding binding;
    public MoviePlayerViewModel viewModel;
    /**
     * Created in onCreate, and only when arguments exist; the same instance answers isFavorite and
     * performs every add and remove.
     */
    public RealmFavoriteStore favoriteManager;
    /**
     * At most one of the item fields below is assigned by onCreate, the one whose argument key was
     * found first.
     */
    public MovieListItem movieListItem;
    public MoviesItem moreMovie;
    /**
     * context and activity are captured once in onCreate, when arguments are present, rather than
     * read from getContext() at each use.
     */
    public Context context;
    public Activity activity;
    /**
     * Alias of binding.moviePlayerWebView, set in onCreateView and cleared in onDestroyView
     * together with the binding.
     */
    public WebView webView;
    public MaxMoviesItem maxMovie;
    public SearchKeyItem searchKey;
    public PostDetails postDetail;
    public Last25MovieItem last25Movie;

    // Set in onCreate according to which item argument the fragment was opened with
    public boolean hasMovieListItem = false;
    /**
     * There is no flag for last25Movie: when the fragment is opened with the "movie" key, every
     * flag stays false and each branch chain below ends in its last25Movie case.
     */
    public boolean hasMaxMovie = false;
    public boolean hasMoreMovie = false;
    public boolean hasSearchKey = false;
    public boolean hasPostDetail = false;

    public static final int DEFAULT_ID = 0;

    /**
     * The parameters shadow the fields of the same names. onClick passes exactly one non-null item
     * plus that item's ID, so the stored favoriteId equals the ID checked here. When the ID is
     * already in the store, it is removed and the button is set to the outline grey state.
     * Otherwise a FavoriteRealm is filled from the first non-null item, tested in the order
     * movieListItem, maxMovie, moreMovie, searchKey, last25Movie, and then postDetail when
     * hasPostDetail is set. The record is then added and the button is set to the filled red
     * state.
     */
    public final void toggleFavorite(long id, MovieListItem movieListItem, MaxMoviesItem maxMovie, MoviesItem moreMovie, SearchKeyItem searchKey, Last25MovieItem last25Movie, PostDetails postDetail) {
        // Removal needs only the ID, so none of the item arguments are read on this path.
        if (favoriteManager.isFavorite(id)) {
            favoriteManager.removeFavorite(id);
            AppUtils.showSuccessToast(context.getString(R.string.fav_delete), context);
            binding.moviePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0);
            binding.moviePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey, null));
        } else {
            FavoriteRealm favoriteRealm = new FavoriteRealm();

            if (movieListItem != null) {
                favoriteRealm.setFavoriteId(movieListItem.getID());
                favoriteRealm.setFavoriteType("movies");
                favoriteRealm.setFavoriteSlug("");
                favoriteRealm.setFavoriteName(movieListItem.getPostTitle());
                // Each meta value is the first PostMetaItem in the item's post meta that the given
                // predicate accepts; every item type has its own predicate for each field.
                favoriteRealm.setFavoriteIMDB(PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(PostOrCategoryPredicate.MOVIE_LIST_IMDB).findFirst()).getMetaValue());
                String fImg = PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(NegatedCategoryPredicate.MOVIE_LIST_IMAGE).findFirst()).getMetaValue();
                // Values without "http" are taken as relative paths and expanded by getTmdbImageUrl.
                // "https" values also contain "http" and are stored unchanged. The same rule
                // applies in every branch below and in onCreateView.
                if (fImg != null && !fImg.contains("http")) {
                    favoriteRealm.setFavoriteImg(AppUtils.getTmdbImageUrl(fImg));
                } else {
                    favoriteRealm.setFavoriteImg(fImg);
                }
                // orElse supplies an empty PostMetaItem when no date meta matches. If its
                // getMetaValue is null, the split in extractYear throws and the catch there stores
                // "". A value such as "2021-03-04" is stored as "2021".
                favoriteRealm.setFavoriteDate(extractYear(movieListItem.getPostMeta().stream().filter(MetaFilter.MOVIE_LIST_DATE).findFirst().orElse(new PostMetaItem())
                        .getMetaValue()));
            } else if (maxMovie != null) {
                favoriteRealm.setFavoriteId(maxMovie.getID());
                favoriteRealm.setFavoriteType("movies");
                favoriteRealm.setFavoriteSlug("");
                favoriteRealm.setFavoriteName(maxMovie.getPostTitle());
                favoriteRealm.setFavoriteIMDB(PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(PostMetaKeyPredicate.MAX_MOVIE_IMDB).findFirst()).getMetaValue());
                String fImg = PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(PostOrCategoryPredicate.MAX_MOVIE_IMAGE).findFirst()).getMetaValue();
                if (fImg != null && !fImg.contains("http")) {
                    favoriteRealm.setFavoriteImg(AppUtils.getTmdbImageUrl(fImg));
                } else {
                    favoriteRealm.setFavoriteImg(fImg);
                }
                favoriteRealm.setFavoriteDate(extractYear(maxMovie.getPostMeta().stream().filter(NegatedCategoryPredicate.MAX_MOVIE_DATE).findFirst().orElse(new PostMetaItem())
                        .getMetaValue()));
            } else if (moreMovie != null) {
                favoriteRealm.setFavoriteId(moreMovie.getID());
                favoriteRealm.setFavoriteType("movies");
                favoriteRealm.setFavoriteSlug("");
                favoriteRealm.setFavoriteName(moreMovie.getPostTitle());
                favoriteRealm.setFavoriteIMDB(PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(MetaFilter.MORE_MOVIE_IMDB).findFirst()).getMetaValue());
                String fImg = PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(PostMetaKeyPredicate.MORE_MOVIE_IMAGE).findFirst()).getMetaValue();
                if (fImg != null && !fImg.contains("http")) {
                    favoriteRealm.setFavoriteImg(AppUtils.getTmdbImageUrl(fImg));
                } else {
                    favoriteRealm.setFavoriteImg(fImg);
                }
                favoriteRealm.setFavoriteDate(extractYear(moreMovie.getPostMeta().stream().filter(PostOrCategoryPredicate.MORE_MOVIE_DATE).findFirst().orElse(new PostMetaItem())
                        .getMetaValue()));
            } else if (searchKey != null) {
                favoriteRealm.setFavoriteId(searchKey.getID());
                favoriteRealm.setFavoriteType("movies");
                favoriteRealm.setFavoriteSlug("");
                favoriteRealm.setFavoriteName(searchKey.getPostTitle());
                favoriteRealm.setFavoriteIMDB(PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(NegatedCategoryPredicate.SEARCH_IMDB).findFirst()).getMetaValue());
                String fImg = PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(NegatedCategoryPredicate.SEARCH_IMAGE).findFirst()).getMetaValue();
                if (fImg != null && !fImg.contains("http")) {
                    favoriteRealm.setFavoriteImg(AppUtils.getTmdbImageUrl(fImg));
                } else {
                    favoriteRealm.setFavoriteImg(fImg);
                }
                favoriteRealm.setFavoriteDate(extractYear(searchKey.getPostMeta().stream().filter(MetaFilter.SEARCH_DATE).findFirst().orElse(new PostMetaItem())
                        .getMetaValue()));
            } else if (last25Movie != null) {
                favoriteRealm.setFavoriteId(last25Movie.getID());
                favoriteRealm.setFavoriteType("movies");
                favoriteRealm.setFavoriteSlug("");
                favoriteRealm.setFavoriteName(last25Movie.getPostTitle());
                favoriteRealm.setFavoriteIMDB(PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(PostMetaKeyPredicate.LAST25_IMDB).findFirst()).getMetaValue());
                String fImg = PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(PostOrCategoryPredicate.LAST25_IMAGE).findFirst()).getMetaValue();
                if (fImg != null && !fImg.contains("http")) {
                    favoriteRealm.setFavoriteImg(AppUtils.getTmdbImageUrl(fImg));
                } else {
                    favoriteRealm.setFavoriteImg(fImg);
                }
                favoriteRealm.setFavoriteDate(extractYear(last25Movie.getPostMeta().stream().filter(NegatedCategoryPredicate.LAST25_DATE).findFirst().orElse(new PostMetaItem())
                        .getMetaValue()));
            } else if (hasPostDetail) {
                // postDetail here is the parameter, not the field.
                favoriteRealm.setFavoriteId(postDetail.getID());
                favoriteRealm.setFavoriteType("movies");
                favoriteRealm.setFavoriteSlug("");
                favoriteRealm.setFavoriteName(postDetail.getPostTitle());
                favoriteRealm.setFavoriteIMDB(PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(MetaFilter.POST_DETAIL_IMDB).findFirst()).getMetaValue());
                String fImg = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_DETAIL_IMAGE).findFirst()).getMetaValue();
                if (fImg != null && !fImg.contains("http")) {
                    favoriteRealm.setFavoriteImg(AppUtils.getTmdbImageUrl(fImg));
                } else {
                    favoriteRealm.setFavoriteImg(fImg);
                }
                favoriteRealm.setFavoriteDate(extractYear(postDetail.getPostMeta().stream().filter(PostOrCategoryPredicate.POST_DETAIL_DATE).findFirst().orElse(new PostMetaItem())
                        .getMetaValue()));
            }

            // The record is stored first and the button is switched afterwards, so the filled icon
            // and the toast only appear once addFavorite has returned.
            favoriteManager.addFavorite(favoriteRealm);
            binding.moviePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav_fill, 0, 0, 0);
            binding.moviePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
            AppUtils.showSuccessToast(context.getString(R.string.fav_added), context);
        }
    }

    /**
     * Uses the same drawables and colors as the two paths of toggleFavorite, so changing the look
     * of the button means changing both methods. onCreateView calls it once per view, right after
     * the binding is inflated, so a recreated view shows the current stored state.
     */
    public final void updateFavoriteIcon(long id) {
        if (favoriteManager.isFavorite(id)) {
            // The drawable goes on the start side (left in left-to-right layouts, right in
            // right-to-left ones); the zeros leave the top, end and bottom sides without a
            // drawable.
            binding.moviePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav_fill, 0, 0, 0);
            binding.moviePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
        } else {
            binding.moviePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav, 0, 0, 0);
            binding.moviePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey, null));
        }
    }

    /**
     * Steps run in this order: pick the view model, inflate the binding, configure the WebView,
     * wire the click listener and the observer, fill the views from the chosen item, then load the
     * player URL. The WebView is configured before any load so the settings apply to the first
     * page.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The provider is scoped to this fragment, so get returns the existing view model when one
        // exists. The factory, and the ID passed to it, are only used the first time; a view
        // rebuilt after returning from the back stack keeps the same view model.
        if (hasMovieListItem) {
            viewModel = new ViewModelProvider(this,
                    new MoviePlayerViewModelFactory(application, movieListItem.getID())).get(MoviePlayerViewModel.class);
        } else if (hasMaxMovie) {
            viewModel = new ViewModelProvider(this,
                    new MoviePlayerViewModelFactory(application, maxMovie.getID())).get(MoviePlayerViewModel.class);
        } else if (hasMoreMovie) {
            viewModel = new ViewModelProvider(this,
                    new MoviePlayerViewModelFactory(application, moreMovie.getID())).get(MoviePlayerViewModel.class);
        } else if (hasSearchKey) {
            viewModel = new ViewModelProvider(this,
                    new MoviePlayerViewModelFactory(application, searchKey.getID())).get(MoviePlayerViewModel.class);
        } else if (hasPostDetail) {
            viewModel = new ViewModelProvider(this,
                    new MoviePlayerViewModelFactory(application, postDetail.getID())).get(MoviePlayerViewModel.class);
        } else {
            viewModel = new ViewModelProvider(this,
                    new MoviePlayerViewModelFactory(application, last25Movie.getID())).get(MoviePlayerViewModel.class);
        }

        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = MoviePlayerFragmentBinding.inflate(inflater, container, false);

        webView = binding.moviePlayerWebView;
        webView.setWebChromeClient(new FullscreenChromeClient(activity));
        // A plain WebViewClient keeps link clicks and redirects inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings settings = webView.getSettings();
        // Cached resources are used even when expired; the network is used only for resources
        // missing from the cache.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture; such requests go through the
        // chrome client set above.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // DOM storage and the database API are enabled for pages that use local storage.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setNeedInitialFocus(true);
        // Pages start zoomed out so that their content fits the width of the view.
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setAllowContentAccess(false);
        settings.setLoadsImagesAutomatically(true);
        // Keeps the device screen on for as long as the WebView is visible.
        webView.setKeepScreenOn(true);

        // The fragment itself is the listener; onClick ignores every view except this button.
        binding.moviePlayerFavBtn.setOnClickListener(this);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // A rebuilt view registers a new observer, which receives the latest value when it becomes
        // active.
        viewModel.liveData.observe(getViewLifecycleOwner(), new TargetCallback(this));

        // All six branches perform the same steps for their item type. Only the meta predicates
        // differ: title, date, time, types, image and URL are read, then content, favorite icon,
        // poster and player URL are applied.
        if (hasMovieListItem) {
            binding.moviePlayerNameText.setText(movieListItem.getPostTitle());

            String date = PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(PostOrCategoryPredicate.MOVIE_LIST_DATE).findFirst()).getMetaValue();
            // When no date meta exists, date stays null and setText shows an empty field;
            // otherwise only the part before the first '-' is shown.
            if (date != null) {
                date = extractYear(date);
            }

            String timePlayer = PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(PostMetaKeyPredicate.MOVIE_LIST_TIME).findFirst()).getMetaValue();
            String typePlayer = PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(NegatedCategoryPredicate.MOVIE_LIST_TYPES).findFirst()).getMetaValue();
            String imgPlayer = PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(MetaFilter.MOVIE_LIST_IMAGE).findFirst()).getMetaValue();
            String url = PostMetaOptionals.unwrap(movieListItem.getPostMeta().stream().filter(PostMetaKeyPredicate.MOVIE_LIST_URL).findFirst()).getMetaValue();

            binding.moviePlayerDateText.setText(date);
            // Every 'h' becomes 's' and every 'm' becomes 'd', anywhere in the string, so "1h 45m"
            // is shown as "1s 45d". A missing value shows as "".
            binding.moviePlayerTimeText.setText(timePlayer != null ? timePlayer.replace("h", "s").replace("m", "d") : "");
            binding.moviePlayerTypesText.setText(typePlayer);

            // The post content is parsed as HTML, so its tags appear as formatting rather than as
            // literal text.
            binding.moviePlayerContentText.setText(Html.fromHtml(movieListItem.getPostContent()));

            updateFavoriteIcon(movieListItem.getID());

            // With no image meta nothing is loaded and the image view keeps whatever the layout
            // gives it.
            if (imgPlayer != null) {
                AppUtils.loadImage(context, (imgPlayer.contains("http")) ? imgPlayer : AppUtils.getTmdbImageUrl(imgPlayer), binding.moviePlayerImageView);
            }

            AppUtils.clearTopImage(activity);
            // The URL may be null when the item has no URL meta; it is passed on as is.
            loadPlayerUrl(url);
        } else if (hasMaxMovie) {
            binding.moviePlayerNameText.setText(maxMovie.getPostTitle());

            String date = PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(PostOrCategoryPredicate.MAX_MOVIE_DATE).findFirst()).getMetaValue();
            if (date != null) {
                date = extractYear(date);
            }

            String timePlayer = PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(NegatedCategoryPredicate.MAX_MOVIE_TIME).findFirst()).getMetaValue();
            String typePlayer = PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(MetaFilter.MAX_MOVIE_TYPES).findFirst()).getMetaValue();
            String imgPlayer = PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(PostMetaKeyPredicate.MAX_MOVIE_IMAGE).findFirst()).getMetaValue();
            String url = PostMetaOptionals.unwrap(maxMovie.getPostMeta().stream().filter(MetaFilter.MAX_MOVIE_URL).findFirst()).getMetaValue();

            binding.moviePlayerDateText.setText(date);
            binding.moviePlayerTimeText.setText(timePlayer != null ? timePlayer.replace("h", "s").replace("m", "d") : "");
            binding.moviePlayerTypesText.setText(typePlayer);

            binding.moviePlayerContentText.setText(Html.fromHtml(maxMovie.getPostContent()));

            updateFavoriteIcon(maxMovie.getID());

            if (imgPlayer != null) {
                AppUtils.loadImage(context, (imgPlayer.contains("http")) ? imgPlayer : AppUtils.getTmdbImageUrl(imgPlayer), binding.moviePlayerImageView);
            }

            AppUtils.clearTopImage(activity);
            loadPlayerUrl(url);
        } else if (hasMoreMovie) {
            binding.moviePlayerNameText.setText(moreMovie.getPostTitle());

            String date = PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(PostMetaKeyPredicate.MORE_MOVIE_DATE).findFirst()).getMetaValue();
            if (date != null) {
                date = extractYear(date);
            }

            String timePlayer = PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(PostOrCategoryPredicate.MORE_MOVIE_TIME).findFirst()).getMetaValue();
            String typePlayer = PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(NegatedCategoryPredicate.MORE_MOVIE_TYPES).findFirst()).getMetaValue();
            String imgPlayer = PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(MetaFilter.MORE_MOVIE_IMAGE).findFirst()).getMetaValue();
            String url = PostMetaOptionals.unwrap(moreMovie.getPostMeta().stream().filter(PostMetaKeyPredicate.MORE_MOVIE_URL).findFirst()).getMetaValue();

            binding.moviePlayerDateText.setText(date);
            binding.moviePlayerTimeText.setText(timePlayer != null ? timePlayer.replace("h", "s").replace("m", "d") : "");
            binding.moviePlayerTypesText.setText(typePlayer);

            binding.moviePlayerContentText.setText(Html.fromHtml(moreMovie.getPostContent()));

            updateFavoriteIcon(moreMovie.getID());

            if (imgPlayer != null) {
                AppUtils.loadImage(context, (imgPlayer.contains("http")) ? imgPlayer : AppUtils.getTmdbImageUrl(imgPlayer), binding.moviePlayerImageView);
            }

            AppUtils.clearTopImage(activity);
            loadPlayerUrl(url);
        } else if (hasSearchKey) {
            binding.moviePlayerNameText.setText(searchKey.getPostTitle());

            String date = PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(PostOrCategoryPredicate.SEARCH_DATE).findFirst()).getMetaValue();
            if (date != null) {
                date = extractYear(date);
            }

            String timePlayer = PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(NegatedCategoryPredicate.SEARCH_TIME).findFirst()).getMetaValue();
            String typePlayer = PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(MetaFilter.SEARCH_TYPES).findFirst()).getMetaValue();
            String imgPlayer = PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(PostMetaKeyPredicate.SEARCH_IMAGE).findFirst()).getMetaValue();
            String url = PostMetaOptionals.unwrap(searchKey.getPostMeta().stream().filter(NegatedCategoryPredicate.SEARCH_URL).findFirst()).getMetaValue();

            binding.moviePlayerDateText.setText(date);
            binding.moviePlayerTimeText.setText(timePlayer != null ? timePlayer.replace("h", "s").replace("m", "d") : "");
            binding.moviePlayerTypesText.setText(typePlayer);

            binding.moviePlayerContentText.setText(Html.fromHtml(searchKey.getPostContent()));

            updateFavoriteIcon(searchKey.getID());

            if (imgPlayer != null) {
                AppUtils.loadImage(context, (imgPlayer.contains("http")) ? imgPlayer : AppUtils.getTmdbImageUrl(imgPlayer), binding.moviePlayerImageView);
            }

            AppUtils.clearTopImage(activity);
            loadPlayerUrl(url);
        } else if (hasPostDetail) {
            binding.moviePlayerNameText.setText(postDetail.getPostTitle());

            String date = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(MetaFilter.POST_DETAIL_DATE).findFirst()).getMetaValue();
            if (date != null) {
                date = extractYear(date);
            }

            String timePlayer = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_DETAIL_TIME).findFirst()).getMetaValue();
            String typePlayer = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(PostOrCategoryPredicate.POST_DETAIL_TYPES).findFirst()).getMetaValue();
            String imgPlayer = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(NegatedCategoryPredicate.POST_DETAIL_IMAGE).findFirst()).getMetaValue();
            String url = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(MetaFilter.POST_DETAIL_URL).findFirst()).getMetaValue();

            binding.moviePlayerDateText.setText(date);
            binding.moviePlayerTimeText.setText(timePlayer != null ? timePlayer.replace("h", "s").replace("m", "d") : "");
            binding.moviePlayerTypesText.setText(typePlayer);

            binding.moviePlayerContentText.setText(Html.fromHtml(postDetail.getPostContent()));

            updateFavoriteIcon(postDetail.getID());

            if (imgPlayer != null) {
                AppUtils.loadImage(context, (imgPlayer.contains("http")) ? imgPlayer : AppUtils.getTmdbImageUrl(imgPlayer), binding.moviePlayerImageView);
            }

            AppUtils.clearTopImage(activity);
            loadPlayerUrl(url);
        } else {
            binding.moviePlayerNameText.setText(last25Movie.getPostTitle());

            String date = PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(PostMetaKeyPredicate.LAST25_DATE).findFirst()).getMetaValue();
            if (date != null) {
                date = extractYear(date);
            }

            String timePlayer = PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(PostOrCategoryPredicate.LAST25_TIME).findFirst()).getMetaValue();
            String typePlayer = PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(NegatedCategoryPredicate.LAST25_TYPES).findFirst()).getMetaValue();
            String imgPlayer = PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(MetaFilter.LAST25_IMAGE).findFirst()).getMetaValue();
            String url = PostMetaOptionals.unwrap(last25Movie.getPostMeta().stream().filter(PostOrCategoryPredicate.LAST25_URL).findFirst()).getMetaValue();

            binding.moviePlayerDateText.setText(date);
            binding.moviePlayerTimeText.setText(timePlayer != null ? timePlayer.replace("h", "s").replace("m", "d") : "");
            binding.moviePlayerTypesText.setText(typePlayer);

            binding.moviePlayerContentText.setText(Html.fromHtml(last25Movie.getPostContent()));

            updateFavoriteIcon(last25Movie.getID());

            if (imgPlayer != null) {
                AppUtils.loadImage(context, (imgPlayer.contains("http")) ? imgPlayer : AppUtils.getTmdbImageUrl(imgPlayer), binding.moviePlayerImageView);
            }

            // In this branch the player URL is loaded before clearTopImage, whereas the other five
            // branches call clearTopImage first.
            loadPlayerUrl(url);
            AppUtils.clearTopImage(activity);
        }

        return binding.getRoot();
    }

    /**
     * Needs webView to be non-null, so it may only be called between onCreateView and
     * onDestroyView; here it is called once per view.
     */
    public final void loadPlayerUrl(String url) {
        // Every load goes through decodeVideoUrl and carries the extra request headers from
        // getRefererHeaders.
        webView.loadUrl(AppUtils.decodeVideoUrl(url), AppUtils.getRefererHeaders());
    }

    /**
     * Clicks on any view other than the favorite button fall through and do nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == binding.moviePlayerFavBtn.getId()) {
            // onCreate sets at most one flag, so testing searchKey first here, unlike the order in
            // onCreateView, selects the same item. Only the chosen local is non-null, so
            // toggleFavorite's null-test chain lands on the same item and the ID matches it.
            long id;
            MovieListItem movieListItem = null;
            MaxMoviesItem maxMovie = null;
            MoviesItem moreMovie = null;
            SearchKeyItem searchKey = null;
            Last25MovieItem last25Movie = null;
            PostDetails postDetail = null;

            if (hasSearchKey) {
                id = this.searchKey.getID();
                searchKey = this.searchKey;
            } else if (hasMoreMovie) {
                id = this.moreMovie.getID();
                moreMovie = this.moreMovie;
            } else if (hasMovieListItem) {
                id = this.movieListItem.getID();
                movieListItem = this.movieListItem;
            } else if (hasMaxMovie) {
                id = this.maxMovie.getID();
                maxMovie = this.maxMovie;
            } else if (hasPostDetail) {
                id = this.postDetail.getID();
                postDetail = this.postDetail;
            } else {
                id = this.last25Movie.getID();
                last25Movie = this.last25Movie;
            }

            toggleFavorite(id, movieListItem, maxMovie, moreMovie, searchKey, last25Movie, postDetail);
        }
    }

    // Returns the part of the date before the first '-', or "" if that fails
    public final String extractYear(String fullDate) {
        // Examples: "2019-07-15" gives "2019", "2019" with no dash gives "2019", and "" gives "".
        // A null input throws inside split and is caught, giving "". The limit of 3 only caps how
        // many pieces are made; element 0 is the same either way.
        String date;
        try {
            date = fullDate.split("-", 3)[0];
        } catch (Exception e) {
            date = "";
        }
        return date;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The fragment is attached during onCreate, so getActivity() returns the host activity
            // here.
            application = getActivity().getApplication();
            context = getContext();
            activity = getActivity();
            favoriteManager = new RealmFavoriteStore();

            // Keys are tested in this order and only the first non-null one is used, so extra keys
            // are ignored. Each value is cast to the type its key implies, and a value of a
            // different type fails with a ClassCastException.
            if (getArguments().get("movieType") != null) {
                hasMovieListItem = true;
                movieListItem = (MovieListItem) getArguments().get("movieType");
            } else if (getArguments().get("movie") != null) {
                // This is the only key that sets no has-flag; the other methods rely on all flags
                // staying false to reach their last25Movie branches.
                last25Movie = (Last25MovieItem) getArguments().get("movie");
            } else if (getArguments().get("movieMax") != null) {
                hasMaxMovie = true;
                maxMovie = (MaxMoviesItem) getArguments().get("movieMax");
            } else if (getArguments().get("movieMore") != null) {
                hasMoreMovie = true;
                moreMovie = (MoviesItem) getArguments().get("movieMore");
            } else if (getArguments().get("movieSearch") != null) {
                hasSearchKey = true;
                searchKey = (SearchKeyItem) getArguments().get("movieSearch");
            } else if (getArguments().get("postDetail") != null) {
                hasPostDetail = true;
                postDetail = (PostDetails) getArguments().get("postDetail");
            }

            // Called once per creation, and only when arguments exist, after the item has been
            // chosen.
            AppUtils.hideMainViews(activity);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is null when the view was never created, so there is then no WebView to
        // destroy.
        if (binding != null) {
            // Dropping the binding and the WebView stops the fragment from holding the destroyed
            // view tree, and its page and playback, while it stays alive, e.g. on the back stack.
            // The next onCreateView inflates a new one.
            binding.moviePlayerWebView.destroy();
            webView = null;
            binding = null;
        }
    }
}
