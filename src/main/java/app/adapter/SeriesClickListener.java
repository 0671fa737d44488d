/*
 * Handles a click on an episode in the series player screen. It stores the clicked episode's
 * positions on the owner's SeriesPlayerFragment and shows or hides the previous and next buttons.
 * It hides the episode list, season and date views. It then loads the episode's player URL into
 * the fragment's WebView and shows the episode name. Both the URL and the name come from the first
 * term of the first term taxonomy of the series, so the item needs at least one of each.
 */
package app.adapter;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selviro.dizipal.models.SeriesAllListItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.utils.AppUtils;

import app.series.DateMetaFilter;
import app.series.SeriesObserver;
import app.series.SeriesPlayerFragment;
import app.ui.FullscreenChromeClient;

public final class SeriesClickListener implements View.OnClickListener {
    public final int count;
    public final int index;
    public final SeriesAllListItem series;
    public final SeriesObserver owner;

    public SeriesClickListener(SeriesObserver seriesObserver, SeriesAllListItem series, int count, int index) {
        this.owner = seriesObserver;
        this.series = series;
        this.count = count;
        this.index = index;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesPlayerFragment fragment = this.owner.fragment;
        fragment.binding.episodeBackNextLinear.setVisibility(View.VISIBLE);
        // count becomes currentPosition and index becomes scrollPosition, and the button checks below
        // depend on that mapping.
        fragment.currentPosition = this.count;
        fragment.scrollPosition = this.index;

        // Previous/next buttons depend on the position within the episode list
        if (this.count < 1) {
            // A count of 0 marks the first episode, which has no previous episode.
            fragment.binding.episodeBackBtn.setVisibility(View.GONE);
        } else {
            fragment.binding.episodeBackBtn.setVisibility(View.VISIBLE);
        }
        // Next is shown only when currentPosition is below scrollPosition - 1. For example, with
        // scrollPosition 10, count 8 shows the button and count 9 hides it.
        if (fragment.currentPosition < fragment.scrollPosition - 1) {
            fragment.binding.episodeNextBtn.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.episodeNextBtn.setVisibility(View.GONE);
        }
        fragment.binding.seriesPlayerRecyclerView.setVisibility(View.GONE);
        fragment.binding.seriesPlayerSeasonsLinear.setVisibility(View.GONE);

        // The player URL is the first term meta entry that PLAYER_URL_META accepts, unwrapped
        // through OptionalHelper.orDefaultMeta. It passes through AppUtils.decodeVideoUrl before
        // loading.
        String metaValue = ((TermMetaItem) OptionalHelper.orDefaultMeta(this.series.getTermTaxonomies()
                .get(0).getTerms()
                .get(0).getTermMeta()
                .stream()
                .filter(DateMetaFilter.PLAYER_URL_META)
                .findFirst()))
                .getMetaValue();

        fragment.binding.seriesPlayerDateLinear.setVisibility(View.GONE);
        fragment.binding.seriePlayerContentText.setVisibility(View.GONE);
        fragment.binding.seriesPlayerFrameLayout.setVisibility(View.VISIBLE);

        WebView webView = fragment.binding.seriesPlayerWebView;
        // The chrome client gets the fragment's activity. Setting a plain WebViewClient makes
        // links open inside this WebView rather than in another app.
        webView.setWebChromeClient(new FullscreenChromeClient(fragment.activity));
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        // The page request carries the headers from AppUtils.getRefererHeaders. Keeping the screen
        // on holds the display awake while the WebView is shown.
        webView.loadUrl(AppUtils.decodeVideoUrl(metaValue), AppUtils.getRefererHeaders());
        webView.setKeepScreenOn(true);

        fragment.binding.seriePlayerImageView.setVisibility(View.GONE);
        // The name shown comes from the same first term that supplied the URL.
        fragment.binding.seriePlayerNameText.setText(this.series.getTermTaxonomies().get(0).getTerms().get(0).getName());
        AppUtils.scrollToTop(fragment.activity);
    }
}
