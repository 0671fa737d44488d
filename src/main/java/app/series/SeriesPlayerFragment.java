/*
 * Shows the detail screen for one selected post and, in one mode, plays it in an embedded WebView.
 * onCreate reads the fragment arguments, keeps the first item found under a fixed list of keys and
 * sets the matching boolean flag. onCreateView then uses that flag to build a SeriesViewModel for
 * the item's ID, bind the layout, fill the header from the item's post meta and build the season
 * spinner. The two live-data observers and the episode adapter's listener are SeriesObserver
 * instances told apart by the number 0, 1 or 2. Clicks come back to onClick, which either toggles
 * the stored favorite through RealmFavoriteStore or clicks the neighbouring episode in the list.
 * onCreate must have run with arguments before onCreateView, since the view code reads context,
 * application, favoritesRepository and the flags it sets.
 */
package app.series;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.models.Last25SeriesItem;
import com.selviro.dizipal.models.MaxSeriesItem;
import com.selviro.dizipal.models.PostDetails;
import com.selviro.dizipal.models.PostDetailsItem;
import com.selviro.dizipal.models.PostMetaItem;
import com.selviro.dizipal.models.RandomEpisodesItem;
import com.selviro.dizipal.models.SearchKeyItem;
import com.selviro.dizipal.models.SeriesAllListItem;
import com.selviro.dizipal.models.SeriesItem;
import com.selviro.dizipal.models.SeriesList;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.TermsItem;
import com.selviro.dizipal.models.categorymov.MovieListItem;
import com.selviro.dizipal.utils.AppUtils;

import androidx.core.content.res.ResourcesCompat;

import androidx.viewbinding.ViewBindings;

import app.adapter.MetaFilter;
import app.adapter.NegatedCategoryPredicate;
import app.adapter.OptionalHelper;
import app.adapter.PostMetaKeyPredicate;
import app.adapter.PostMetaOptionals;
import app.adapter.PostOrCategoryPredicate;
import app.adapter.SeriesEpisodeAdapter;
import app.category.RecyclerLayouts;
import app.databinding.SeriesPlayerBinding;
import app.ui.FullscreenChromeClient;
import app.ui.RealmFavoriteStore;


import java.util.ArrayList;

/**
 * Serves as the single click listener for the favorite, back and next buttons, so all three arrive
 * in onClick and are told apart there by view id.
 */
public class SeriesPlayerFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the views found in onCreateView; it is null before the view exists and again after
     * onDestroyView, so code that reaches it outside that span fails.
     */
    public SeriesPlayerBinding binding;

    /**
     * These four are set in onCreate only when arguments are present; context is used later for
     * strings, colors, toasts and image loading.
     */
    public Context context;
    public Activity activity;
    public SeriesViewModel viewModel;
    public Application application;
    public SeriesList seriesList;
    public int firstSeason;
    /**
     * Adapter position that the back and next buttons step from; it starts at 0, for which a back
     * press asks for position -1 and finds no holder.
     */
    public int currentPosition = 0;
    public int scrollPosition = 0;
    /**
     * Given to every SeriesEpisodeAdapter that showSeriesList builds; the 2 sets it apart from the
     * observers made with 0 and 1 in onCreateView.
     */
    public final SeriesObserver episodeListener = new SeriesObserver(this, 2);
    /**
     * Only the item that matches the one true flag is filled in by onCreate; the other item fields
     * stay null.
     */
    public MaxSeriesItem seriesMax;
    public Last25SeriesItem last25Series;
    public SeriesItem seriesMore;

    public MovieListItem movieItem;
    /**
     * At most one of these seven flags becomes true, chosen by onCreate from the first argument
     * key found; every branch in onCreateView, onClick and the favorite code keys off it.
     */
    public boolean isSeriesMax = false;
    public boolean isLast25Series = false;
    public boolean isSeriesMore = false;
    public boolean isMovie = false;
    public boolean isPostDetails = false;
    public boolean isSearch = false;
    public boolean isPostDetail = false;

    public PostDetailsItem postDetails;
    /**
     * Read only in isPostDetails mode, where the first of its terms supplies the video reference,
     * so its term list must not be empty.
     */
    public RandomEpisodesItem randomEpisode;
    public RealmFavoriteStore favoritesRepository;
    /**
     * Passed as the resource id for the top, end and bottom drawables of the favorite button; a 0
     * id means no drawable in those places.
     */
    public static final int DEFAULT_VALUE = 0;
    public SearchKeyItem seriesSearch;
    public PostDetails postDetail;


    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so the
     * state comes from the arguments read in onCreate, not from here.
     */
    public SeriesPlayerFragment() {
        firstSeason = 1;
    }

    /**
     * Works in an order where each step needs the one before: view model, then binding, then the
     * observers that read both, then header texts, spinner and click listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each branch passes the chosen item's ID to SeriesViewModelFactory; the checks run in a
        // different order from onCreate, which has no effect because only one flag is true.
        if (isSeriesMax) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, seriesMax.getID()));
        } else if (isLast25Series) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, last25Series.getID()));
        } else if (isMovie) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, movieItem.getID()));
        } else if (isSeriesMore) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, seriesMore.getID()));
        } else if (isPostDetails) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, postDetails.getID()));
        } else if (isSearch) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, seriesSearch.getID()));
        } else if (isPostDetail) {
            viewModel = obtainViewModel(new SeriesViewModelFactory(application, postDetail.getID()));
        }

        // Inflated without attaching to the container, since the framework adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.series_player_fragment, container, false);
        // A child id absent from the layout makes requireChild throw with its resource name, so
        // this list and the layout must stay in step.
        ImageButton episodeBackBtn = (ImageButton) requireChild(view, R.id.episodeBackBtn);
        LinearLayout episodeBackNextLinear = (LinearLayout) requireChild(view, R.id.episodeBackNextLinear);
        ImageButton episodeNextBtn = (ImageButton) requireChild(view, R.id.episodeNextBtn);
        TextView seriePlayerContentText = (TextView) requireChild(view, R.id.seriePlayerContentText);
        TextView seriePlayerDateText = (TextView) requireChild(view, R.id.seriePlayerDateText);
        TextView seriePlayerEpisodeText = (TextView) requireChild(view, R.id.seriePlayerEpisodeText);
        TextView seriePlayerFavBtn = (TextView) requireChild(view, R.id.seriePlayerFavBtn);
        ShapedImageView seriePlayerImageView = (ShapedImageView) requireChild(view, R.id.seriePlayerImageView);
        TextView seriePlayerNameText = (TextView) requireChild(view, R.id.seriePlayerNameText);
        TextView seriePlayerSeasonText = (TextView) requireChild(view, R.id.seriePlayerSeasonText);
        TextView seriePlayerViewsText = (TextView) requireChild(view, R.id.seriePlayerViewsText);
        LinearLayout seriesPlayerDateLinear = (LinearLayout) requireChild(view, R.id.seriesPlayerDateLinear);
        LinearLayout seriesPlayerFrameLayout = (LinearLayout) requireChild(view, R.id.seriesPlayerFrameLayout);
        RecyclerView seriesPlayerRecyclerView = (RecyclerView) requireChild(view, R.id.seriesPlayerRecyclerView);
        LinearLayout seriesPlayerSeasonsLinear = (LinearLayout) requireChild(view, R.id.seriesPlayerSeasonsLinear);
        // The layout root must be a LinearLayout for this cast; it is passed to the binding twice,
        // once as rootView and once as its own field.
        LinearLayout rootLayout = (LinearLayout) view;
        TextView seriesPlayerTypesText = (TextView) requireChild(view, R.id.seriesPlayerTypesText);
        WebView seriesPlayerWebView = (WebView) requireChild(view, R.id.seriesPlayerWebView);
        SmartMaterialSpinner seriesSeasonSpinner = (SmartMaterialSpinner) requireChild(view, R.id.seriesSeasonSpinner);
        // Arguments are matched by position; swapping two of the same type still compiles but
        // binds the wrong views.
        binding = new SeriesPlayerBinding(rootLayout, episodeBackBtn, episodeBackNextLinear, episodeNextBtn,
                seriePlayerContentText, seriePlayerDateText, seriePlayerEpisodeText, seriePlayerFavBtn,
                seriePlayerImageView, seriePlayerNameText, seriePlayerSeasonText, seriePlayerViewsText,
                seriesPlayerDateLinear, seriesPlayerFrameLayout, seriesPlayerRecyclerView, seriesPlayerSeasonsLinear,
                rootLayout, seriesPlayerTypesText, seriesPlayerWebView, seriesSeasonSpinner);

        // Shown by default; the isPostDetails branch below hides both again, so these calls must
        // stay ahead of that branch.
        seriesPlayerTypesText.setVisibility(View.VISIBLE);
        binding.seriePlayerFavBtn.setVisibility(View.VISIBLE);

        // Tied to the view lifecycle owner so both observers are removed when the view is
        // destroyed and never reach the binding after onDestroyView sets it to null.
        viewModel.seriesList.observe(getViewLifecycleOwner(), new SeriesObserver(this, 0));
        viewModel.postCategories.observe(getViewLifecycleOwner(), new SeriesObserver(this, 1));

        // Empty defaults cover the case where no branch runs; inside a branch a value may become
        // null from getMetaValue, which setText shows as empty text.
        String seriesDate = "";
        String seriesViews = "";
        String seriesImg = "";
        String seriesSeason = "";
        String seriesEpisode = "";


        if (isLast25Series) {
            binding.seriePlayerNameText.setText(last25Series.getPostTitle());

            // There is no null check here: a null meta value reaches extractYear, which catches
            // the resulting exception and returns an empty string.
            seriesDate = extractYear(PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(DateMetaFilter.FILTER_1).findFirst()).getMetaValue());

            String seriesTotalSeason = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(SeasonMetaFilter.FILTER_3).findFirst()).getMetaValue();
            seriesViews = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(DateMetaFilter.FILTER_5).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(SeasonViewsMetaFilter.FILTER_4).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(EpisodeMetaFilter.FILTER_5).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(SeasonMetaFilter.FILTER_5).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            // Sets the favorite button's icon and color from the store before the user can press
            // it.
            updateFavoriteIcon(last25Series.getID());
            // The post body is HTML and is rendered into styled text rather than shown raw.
            binding.seriePlayerContentText.setText(Html.fromHtml(last25Series.getPostContent()));

        } else if (isSeriesMax) {
            binding.seriePlayerNameText.setText(seriesMax.getPostTitle());

            // Unlike the last25 and seriesMore branches, a null date is skipped here and
            // seriesDate stays empty; both ways end with an empty date.
            String releaseDateString = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(DateMetaFilter.FILTER_6).findFirst()).getMetaValue();
            if (releaseDateString != null) {
                seriesDate = extractYear(releaseDateString);
            }
            String seriesTotalSeason = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(SeasonViewsMetaFilter.FILTER_5).findFirst()).getMetaValue();
            // Each source reads its values through its own predicates, so changing which meta
            // entry one source uses does not touch the other branches.
            seriesViews = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_26).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_25).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(MetaFilter.seasonsMetaFirst).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_26).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            updateFavoriteIcon(seriesMax.getID());
            binding.seriePlayerContentText.setText(Html.fromHtml(seriesMax.getPostContent()));

        } else if (isMovie) {
            // Same steps as the max branch, with the movie item and its own predicates.
            binding.seriePlayerNameText.setText(movieItem.getPostTitle());

            String releaseDateString = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_27).findFirst()).getMetaValue();
            if (releaseDateString != null) {
                seriesDate = extractYear(releaseDateString);
            }
            String seriesTotalSeason = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_26).findFirst()).getMetaValue();
            seriesViews = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(MetaFilter.viewsMetaFifth).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_27).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_28).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_27).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            updateFavoriteIcon(movieItem.getID());
            binding.seriePlayerContentText.setText(Html.fromHtml(movieItem.getPostContent()));

        } else if (isSeriesMore) {
            binding.seriePlayerNameText.setText(seriesMore.getPostTitle());

            // As in the last25 branch, the date goes straight to extractYear and a null value ends
            // as an empty year.
            seriesDate = extractYear(PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(MetaFilter.fieldDateMetaFifth).findFirst()).getMetaValue());

            String seriesTotalSeason = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_28).findFirst()).getMetaValue();
            seriesViews = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_29).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_28).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(MetaFilter.seasonsMetaSecond).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_29).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            updateFavoriteIcon(seriesMore.getID());
            binding.seriePlayerContentText.setText(Html.fromHtml(seriesMore.getPostContent()));

        } else if (isPostDetails) {
            // This mode plays an episode: the season and date rows are hidden, and further down
            // the types text, favorite button and description are hidden and the WebView frame
            // shown.
            binding.seriePlayerNameText.setText(postDetails.getPostTitle());

            String releaseDateString = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(DateMetaFilter.FILTER_0).findFirst()).getMetaValue();
            if (releaseDateString != null) {
                seriesDate = extractYear(releaseDateString);
            }

            String seriesTotalSeason = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_29).findFirst()).getMetaValue();
            seriesViews = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(EpisodeMetaFilter.FILTER_0).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(SeasonMetaFilter.FILTER_0).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(SeasonViewsMetaFilter.FILTER_0).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(EpisodeMetaFilter.FILTER_1).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            updateFavoriteIcon(postDetails.getID());
            binding.seriePlayerContentText.setText(Html.fromHtml(postDetails.getPostContent()));
            binding.seriesPlayerSeasonsLinear.setVisibility(View.GONE);
            binding.seriesPlayerDateLinear.setVisibility(View.GONE);

            // The video reference comes from the first term of randomEpisode, not from
            // postDetails; orDefaultMeta decides the result when no term meta matches the
            // predicate.
            String seriesRef = ((TermMetaItem) OptionalHelper.orDefaultMeta(((TermsItem) randomEpisode.getTerms().get(0)).getTermMeta().stream().filter(EpisodeMetaFilter.FILTER_6).findFirst())).getMetaValue();

            binding.seriesPlayerTypesText.setVisibility(View.GONE);
            binding.seriePlayerFavBtn.setVisibility(View.GONE);
            binding.seriesPlayerFrameLayout.setVisibility(View.VISIBLE);

            WebView myWebView = binding.seriesPlayerWebView;
            WebSettings webSettings = myWebView.getSettings();

            // The chrome client receives the activity; setting a plain WebViewClient makes this
            // WebView load followed links itself instead of handing them to another app.
            myWebView.setWebChromeClient(new FullscreenChromeClient(activity));
            myWebView.setWebViewClient(new WebViewClient());
            // Uses cached resources when present, even if stale, and goes to the network only on a
            // cache miss.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setNeedInitialFocus(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSaveFormData(true);

            // decodeVideoUrl produces the URL from the stored reference, and the header map from
            // getRefererHeaders is sent with this first request.
            myWebView.loadUrl(AppUtils.decodeVideoUrl(seriesRef), AppUtils.getRefererHeaders());
            // Keeps the display awake while this WebView is attached and visible.
            myWebView.setKeepScreenOn(true);

            binding.seriePlayerContentText.setVisibility(View.GONE);
            // Replaces the post title set at the start of this branch with the name of the first
            // term.
            binding.seriePlayerNameText.setText(((TermsItem) randomEpisode.getTerms().get(0)).getName());

        } else if (isSearch) {
            // Same pattern as the max and movie branches, with the search item and its own
            // predicates.
            binding.seriePlayerNameText.setText(seriesSearch.getPostTitle());

            String releaseDateString = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(SeasonMetaFilter.FILTER_1).findFirst()).getMetaValue();
            if (releaseDateString != null) {
                seriesDate = extractYear(releaseDateString);
            }

            String seriesTotalSeason = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(DateMetaFilter.FILTER_2).findFirst()).getMetaValue();
            seriesViews = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(SeasonViewsMetaFilter.FILTER_1).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(EpisodeMetaFilter.FILTER_2).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(SeasonMetaFilter.FILTER_2).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(DateMetaFilter.FILTER_3).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            updateFavoriteIcon(seriesSearch.getID());
            binding.seriePlayerContentText.setText(Html.fromHtml(seriesSearch.getPostContent()));

        } else if (isPostDetail) {
            // Unlike isPostDetails, this mode keeps the description, favorite button and season
            // row visible and loads no video.
            binding.seriePlayerNameText.setText(postDetail.getPostTitle());

            String releaseDateString = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(SeasonViewsMetaFilter.FILTER_2).findFirst()).getMetaValue();
            if (releaseDateString != null) {
                seriesDate = extractYear(releaseDateString);
            }

            String seriesTotalSeason = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(EpisodeMetaFilter.FILTER_3).findFirst()).getMetaValue();
            seriesViews = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(DateMetaFilter.FILTER_4).findFirst()).getMetaValue();
            seriesImg = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(SeasonViewsMetaFilter.FILTER_3).findFirst()).getMetaValue();
            seriesSeason = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(EpisodeMetaFilter.FILTER_4).findFirst()).getMetaValue();
            seriesEpisode = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(SeasonMetaFilter.FILTER_4).findFirst()).getMetaValue();

            seriesTotalSeason.contains("a");
            updateFavoriteIcon(postDetail.getID());
            binding.seriePlayerContentText.setText(Html.fromHtml(postDetail.getPostContent()));
        }

        // Any null among these values shows as empty text.
        binding.seriePlayerDateText.setText(seriesDate);
        binding.seriePlayerViewsText.setText(seriesViews);
        binding.seriePlayerEpisodeText.setText(seriesEpisode);
        binding.seriePlayerSeasonText.setText(seriesSeason);

        // A value with "http" anywhere in it is used as a full URL. Anything else, such as
        // "/abc.jpg", goes through getTmdbImageUrl first. A null seriesImg loads no image.
        AppUtils.loadImage(context, seriesImg != null && !seriesImg.contains("http") ? AppUtils.getTmdbImageUrl(seriesImg) : seriesImg, binding.seriePlayerImageView);

        // The spinner is built only when a season count exists; seriesSeason must be a decimal
        // integer or parseInt throws NumberFormatException, and at least 1 because item 0 becomes
        // the hint. For "3" the list gets three entries, each the season label, two tabs and the
        // number 1, 2 or 3.
        if (seriesSeason != null) {
            ArrayList<String> sList = new ArrayList<>();
            int totalSeason = Integer.parseInt(seriesSeason);
            for (int i = 1; i <= totalSeason; i++) {
                sList.add(context.getString(R.string.season) + "\t\t" + i);
            }
            binding.seriesSeasonSpinner.setItem(sList);
            binding.seriesSeasonSpinner.setHint(sList.get(0));
            binding.seriesSeasonSpinner.setOnItemSelectedListener(new SeasonSpinnerListener(this));
        }

        // All three buttons share this fragment as listener; onClick dispatches on their view ids.
        binding.seriePlayerFavBtn.setOnClickListener(this);
        binding.episodeBackBtn.setOnClickListener(this);
        binding.episodeNextBtn.setOnClickListener(this);

        // rootView is the inflated view itself, handed back to the framework as the fragment's
        // view.
        return binding.rootView;
    }

    // Returns the view model stored under the default key, creating it with the given factory when missing.
    private SeriesViewModel obtainViewModel(ViewModelProvider.Factory factory) {
        // The model is scoped to this fragment, so the factory runs only when no SeriesViewModel
        // is stored yet; after a configuration change the stored model is returned and the ID
        // passed this time is not used.
        return new ViewModelProvider(this, factory).get(SeriesViewModel.class);
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is absent.
    private static View requireChild(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public void onCreate(Bundle savedOnStateInstance) {
        super.onCreate(savedOnStateInstance);
        if (getArguments() != null) {
            // getActivity is not null here because onCreate runs after the fragment is attached;
            // application and hideMainViews both need it.
            activity = getActivity();
            context = getContext();
            application = activity.getApplication();
            favoritesRepository = new RealmFavoriteStore();

            // Keys are tried in a fixed order and the first non-null one wins, so at most one flag
            // is set; a bundle holding both "serie" and "postDetails" opens in last25 mode.
            if (getArguments().get("movieType") != null) {
                isMovie = true;
                movieItem = (MovieListItem) getArguments().get("movieType");
            } else if (getArguments().get("seriesMax") != null) {
                isSeriesMax = true;
                seriesMax = (MaxSeriesItem) getArguments().get("seriesMax");
            } else if (getArguments().get("serie") != null) {
                isLast25Series = true;
                last25Series = (Last25SeriesItem) getArguments().get("serie");
            } else if (getArguments().get("seriesMore") != null) {
                isSeriesMore = true;
                seriesMore = (SeriesItem) getArguments().get("seriesMore");
            } else if (getArguments().get("postDetails") != null) {
                isPostDetails = true;
                postDetails = (PostDetailsItem) getArguments().get("postDetails");
                // randomEpisode is read only together with the postDetails key; onCreateView takes
                // its first term in that mode.
                randomEpisode = (RandomEpisodesItem) getArguments().get("randomEpisode");
            } else if (getArguments().get("seriesSearch") != null) {
                isSearch = true;
                seriesSearch = (SearchKeyItem) getArguments().get("seriesSearch");
            } else if (getArguments().get("postDetail") != null) {
                isPostDetail = true;
                postDetail = (PostDetails) getArguments().get("postDetail");
            }
            AppUtils.hideMainViews(activity);
        }
    }

    /**
     * Each call builds a fresh adapter from the loaded list with the shared episodeListener,
     * replacing whatever adapter the RecyclerView held.
     */
    public final void showSeriesList(SeriesList seriesList) {
        ArrayList<SeriesAllListItem> sList = new ArrayList<>();
        // MatchingSeriesCollector fills sList from each entry. The adapter is created only after the
        // whole stream has run.
        seriesList.getSeriesAllList().stream().forEach(new MatchingSeriesCollector(this, sList));
        SeriesEpisodeAdapter seriesEpisodeAdapter = new SeriesEpisodeAdapter(context, sList, episodeListener);
        binding.seriesPlayerRecyclerView.setAdapter(seriesEpisodeAdapter);
        // With vertical orientation the 3 spans are columns; setHasFixedSize tells RecyclerView
        // that adapter changes do not change the list's own size.
        RecyclerLayouts.applyStaggeredLayout(3, RecyclerView.VERTICAL, binding.seriesPlayerRecyclerView);
        binding.seriesPlayerRecyclerView.setHasFixedSize(true);
        AppUtils.clearTopImage(activity);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.seriePlayerFavBtn.getId()) {
            // The locals below shadow the fields; only the one for the active flag gets filled, so
            // toggleFavorite receives exactly one non-null item and takes its branch.
            long id = 0;
            Last25SeriesItem last25Item = null;
            MaxSeriesItem maxItem = null;
            MovieListItem movieItem = null;
            SeriesItem seriesItem = null;
            PostDetailsItem postItem = null;
            SearchKeyItem searchItem = null;
            PostDetails detailItem = null;

            // isSearch is checked before isPostDetails here, the reverse of onCreateView; with one
            // flag true the order has no effect.
            if (isLast25Series) {
                id = last25Series.getID();
                last25Item = last25Series;
            } else if (isSeriesMax) {
                id = seriesMax.getID();
                maxItem = seriesMax;
            } else if (isMovie) {
                id = this.movieItem.getID();
                movieItem = this.movieItem;
            } else if (isSeriesMore) {
                id = seriesMore.getID();
                seriesItem = seriesMore;
            } else if (isSearch) {
                id = seriesSearch.getID();
                searchItem = seriesSearch;
            } else if (isPostDetails) {
                id = postDetails.getID();
                postItem = postDetails;
            } else if (isPostDetail) {
                id = postDetail.getID();
                detailItem = postDetail;
            } else {
                return;
            }
            toggleFavorite(id, last25Item, maxItem, movieItem, seriesItem, postItem, searchItem, detailItem);
        } else if (view.getId() == binding.episodeBackBtn.getId()) {
            // When no holder is bound at currentPosition - 1, the back press does nothing.
            if (binding.seriesPlayerRecyclerView.findViewHolderForAdapterPosition(currentPosition - 1) == null) {
                return;
            }
            // With currentPosition 4 the back button clicks the row at adapter position 3, running
            // that row's own click handling.
            binding.seriesPlayerRecyclerView.findViewHolderForAdapterPosition(currentPosition - 1).itemView.performClick();
        } else if (view.getId() == binding.episodeNextBtn.getId()) {
            // When no holder is bound at currentPosition + 1, the next press does nothing.
            if (binding.seriesPlayerRecyclerView.findViewHolderForAdapterPosition(currentPosition + 1) == null) {
                return;
            }
            // A row that is not laid out has no bound holder, so next does nothing for it even
            // when the adapter holds that position.
            binding.seriesPlayerRecyclerView.findViewHolderForAdapterPosition(currentPosition + 1).itemView.performClick();
        }
    }

    /**
     * Flips whether id is stored: a stored id is removed and the button shown outlined and grey;
     * otherwise a FavoriteRealm is built from the non-null item and added, and the button shown
     * filled and red. A toast reports either outcome. The items are checked in parameter order, so
     * the first non-null one decides the record.
     */
    public final void toggleFavorite(long id, Last25SeriesItem last25Series, MaxSeriesItem seriesMax, MovieListItem movieItem, SeriesItem seriesMore, PostDetailsItem postDetails, SearchKeyItem seriesSearch, PostDetails postDetail) {
        if (favoritesRepository.isFavorite(id)) {
            favoritesRepository.removeFavorite(id);
            AppUtils.showSuccessToast(context.getString(R.string.fav_delete), context);
            binding.seriePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            binding.seriePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey, null));
        } else {
            // Every branch fills the same fields: id, type "series", an empty slug, title, the
            // value for setFavoriteIMDB, the image URL and the release year.
            FavoriteRealm myFavorite = new FavoriteRealm();
            if (last25Series != null) {
                myFavorite.setFavoriteId(last25Series.getID());
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(last25Series.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_20).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(MetaFilter.posterHotlinkMetaSixth).findFirst()).getMetaValue();
                // Same rule as the header image: values without "http" go through getTmdbImageUrl.
                // A null seriesImage is stored as null.
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                // The year is the text before the first '-': "2019-05-12" splits into 2019, 05 and
                // 12 and keeps 2019; a value with no '-' is kept whole, and a null value is stored
                // as an empty string.
                String seriesDate = PostMetaOptionals.unwrap(last25Series.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_24).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            } else if (seriesMax != null) {
                myFavorite.setFavoriteId(seriesMax.getID());
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(seriesMax.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_23).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(MetaFilter.posterHotlinkMetaSeventh).findFirst()).getMetaValue();
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                String seriesDate = PostMetaOptionals.unwrap(seriesMax.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_24).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            } else if (movieItem != null) {
                myFavorite.setFavoriteId(movieItem.getID());
                // The movie record is also stored with type "series", the same as every other
                // branch.
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(movieItem.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_25).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_24).findFirst()).getMetaValue();
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                String seriesDate = PostMetaOptionals.unwrap(movieItem.getPostMeta().stream().filter(MetaFilter.fieldDateMetaFourth).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            } else if (seriesMore != null) {
                myFavorite.setFavoriteId(seriesMore.getID());
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(seriesMore.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_25).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_21).findFirst()).getMetaValue();
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                String seriesDate = PostMetaOptionals.unwrap(seriesMore.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_20).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            } else if (postDetails != null) {
                myFavorite.setFavoriteId(postDetails.getID());
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(postDetails.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(MetaFilter.ratingMetaSeventh).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_21).findFirst()).getMetaValue();
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                String seriesDate = PostMetaOptionals.unwrap(postDetails.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_22).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            } else if (seriesSearch != null) {
                myFavorite.setFavoriteId(seriesSearch.getID());
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(seriesSearch.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_21).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(MetaFilter.posterHotlinkMetaFifth).findFirst()).getMetaValue();
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                String seriesDate = PostMetaOptionals.unwrap(seriesSearch.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_22).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            } else if (postDetail != null) {
                myFavorite.setFavoriteId(postDetail.getID());
                myFavorite.setFavoriteType("series");
                myFavorite.setFavoriteSlug("");
                myFavorite.setFavoriteName(postDetail.getPostTitle());

                String seriesImdb = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(PostOrCategoryPredicate.MIXED_META_23).findFirst()).getMetaValue();
                myFavorite.setFavoriteIMDB(seriesImdb);

                String seriesImage = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(NegatedCategoryPredicate.NEGATED_META_22).findFirst()).getMetaValue();
                String postImg = seriesImage != null && !seriesImage.contains("http") ? AppUtils.getTmdbImageUrl(seriesImage) : seriesImage;
                myFavorite.setFavoriteImg(postImg);

                String pattern = "-";
                String seriesDate = PostMetaOptionals.unwrap(postDetail.getPostMeta().stream().filter(PostMetaKeyPredicate.POST_META_23).findFirst()).getMetaValue();
                if (seriesDate != null) {
                    String[] releaseDate = seriesDate.split(pattern, 3);
                    seriesDate = releaseDate[0];
                } else {
                    seriesDate = "";
                }
                myFavorite.setFavoriteDate(seriesDate);
            }
            // Added only after the branch, so each record is stored whole in one call.
            favoritesRepository.addFavorite(myFavorite);

            // These drawable and color pairs match updateFavoriteIcon, so the button looks the
            // same whether set here or when the view is created.
            binding.seriePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav_fill, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            binding.seriePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
            AppUtils.showSuccessToast(context.getString(R.string.fav_added), context);
        }
    }

    /**
     * Only reads the store and never changes it; onCreateView calls it once for whichever item is
     * active.
     */
    public final void updateFavoriteIcon(long id) {
        if (favoritesRepository.isFavorite(id)) {
            binding.seriePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav_fill, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            binding.seriePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, null));
        } else {
            binding.seriePlayerFavBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fav, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE);
            binding.seriePlayerFavBtn.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.grey, null));
        }
    }

    @Override
    public void onDestroyView() {
        // super runs first; the WebView is then destroyed and binding released so no view stays
        // referenced after the view is gone.
        super.onDestroyView();
        if (binding != null) {
            // Ends the page and its playback; the next onCreateView inflates a new WebView.
            binding.seriesPlayerWebView.destroy();
            binding = null;
        }
    }

    /**
     * Returns the text before the first '-', for example "2021-03-07" gives "2021". Any exception,
     * such as the one a null dateString raises, is swallowed and the empty string returned, which
     * is why some callers skip their own null check.
     */
    public final String extractYear(String dateString) {
        String year = "";
        try {
            // Only element 0 is used, and it is the same for any limit of 2 or more; a string
            // without '-' comes back whole.
            year = dateString.split("-", 3)[0];
        } catch (Exception ignored) {
        }
        return year;
    }

}
