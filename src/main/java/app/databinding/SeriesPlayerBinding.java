/*
 * Holds the twenty views of the series player screen as public final fields, all set once by the
 * single constructor and never reassigned. It inflates nothing and looks nothing up: the caller
 * finds each view and passes it in, in the constructor's argument order.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * The views of series_player_fragment, looked up by SeriesPlayerFragment. The root
 * (seriesPlayerTopLinear) is passed both as the root and under its id.
 */
public final class SeriesPlayerBinding {
    /**
     * The same object as seriesPlayerTopLinear; it is public here, unlike the private root of the
     * poster-row binding.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageButton episodeBackBtn;
    @NonNull
    public final LinearLayout episodeBackNextLinear;
    @NonNull
    public final ImageButton episodeNextBtn;
    @NonNull
    public final TextView seriePlayerContentText;
    @NonNull
    public final TextView seriePlayerDateText;
    @NonNull
    public final TextView seriePlayerEpisodeText;
    /**
     * A TextView rather than a button type; a click listener attaches to it as to any view.
     */
    @NonNull
    public final TextView seriePlayerFavBtn;
    @NonNull
    public final ShapedImageView seriePlayerImageView;
    @NonNull
    public final TextView seriePlayerNameText;
    @NonNull
    public final TextView seriePlayerSeasonText;
    @NonNull
    public final TextView seriePlayerViewsText;
    @NonNull
    public final LinearLayout seriesPlayerDateLinear;
    /**
     * Declared as a LinearLayout, so code using this field sees only LinearLayout methods.
     */
    @NonNull
    public final LinearLayout seriesPlayerFrameLayout;
    /**
     * The binding sets neither an adapter nor a layout manager; the caller supplies both.
     */
    @NonNull
    public final RecyclerView seriesPlayerRecyclerView;
    @NonNull
    public final LinearLayout seriesPlayerSeasonsLinear;
    @NonNull
    public final LinearLayout seriesPlayerTopLinear;
    @NonNull
    public final TextView seriesPlayerTypesText;
    /**
     * The binding changes no WebView setting; it stores the view as passed.
     */
    @NonNull
    public final WebView seriesPlayerWebView;
    /**
     * A spinner from the smartmaterialspinner library; the binding sets no items or listener on
     * it.
     */
    @NonNull
    public final SmartMaterialSpinner seriesSeasonSpinner;

    /**
     * Twenty arguments in the same order as the fields; swapping two of the same type, such as two
     * TextViews, compiles and binds the wrong view.
     */
    public SeriesPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton episodeBackBtn,
            @NonNull LinearLayout episodeBackNextLinear, @NonNull ImageButton episodeNextBtn,
            @NonNull TextView seriePlayerContentText, @NonNull TextView seriePlayerDateText,
            @NonNull TextView seriePlayerEpisodeText, @NonNull TextView seriePlayerFavBtn,
            @NonNull ShapedImageView seriePlayerImageView, @NonNull TextView seriePlayerNameText,
            @NonNull TextView seriePlayerSeasonText, @NonNull TextView seriePlayerViewsText,
            @NonNull LinearLayout seriesPlayerDateLinear, @NonNull LinearLayout seriesPlayerFrameLayout,
            @NonNull RecyclerView seriesPlayerRecyclerView, @NonNull LinearLayout seriesPlayerSeasonsLinear,
            @NonNull LinearLayout seriesPlayerTopLinear, @NonNull TextView seriesPlayerTypesText,
            @NonNull WebView seriesPlayerWebView, @NonNull SmartMaterialSpinner seriesSeasonSpinner) {
        // Plain assignments with no checks, so a null argument is stored as given despite the
        // annotations.
        this.rootView = rootView;
        this.episodeBackBtn = episodeBackBtn;
        this.episodeBackNextLinear = episodeBackNextLinear;
        this.episodeNextBtn = episodeNextBtn;
        this.seriePlayerContentText = seriePlayerContentText;
        this.seriePlayerDateText = seriePlayerDateText;
        this.seriePlayerEpisodeText = seriePlayerEpisodeText;
        this.seriePlayerFavBtn = seriePlayerFavBtn;
        this.seriePlayerImageView = seriePlayerImageView;
        this.seriePlayerNameText = seriePlayerNameText;
        this.seriePlayerSeasonText = seriePlayerSeasonText;
        this.seriePlayerViewsText = seriePlayerViewsText;
        this.seriesPlayerDateLinear = seriesPlayerDateLinear;
        this.seriesPlayerFrameLayout = seriesPlayerFrameLayout;
        this.seriesPlayerRecyclerView = seriesPlayerRecyclerView;
        this.seriesPlayerSeasonsLinear = seriesPlayerSeasonsLinear;
        this.seriesPlayerTopLinear = seriesPlayerTopLinear;
        this.seriesPlayerTypesText = seriesPlayerTypesText;
        this.seriesPlayerWebView = seriesPlayerWebView;
        this.seriesSeasonSpinner = seriesSeasonSpinner;
    }
}
