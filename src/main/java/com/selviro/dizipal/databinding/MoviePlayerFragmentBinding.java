/*
 * Holds typed references to the views of the movie_player_fragment layout, so a screen can reach
 * them without its own lookups. inflate builds the layout and hands the root to bind. bind finds
 * each required child by id in a fixed order and either builds the binding or throws, naming the
 * first id not found. The root must be a LinearLayout because bind casts it, and getRoot returns
 * it for the caller to show or attach.
 */
package com.selviro.dizipal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.selviro.dizipal.R;

/**
 * The views of movie_player_fragment: the web player and the movie's details.
 */
public final class MoviePlayerFragmentBinding {
    /**
     * The layout's top view, kept private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Bound from the moviePlayerCategoryText id, so the field name and the id differ.
     */
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView moviePlayerContentText;
    @NonNull
    public final TextView moviePlayerDateText;
    @NonNull
    public final TextView moviePlayerFavBtn;
    @NonNull
    public final ShapedImageView moviePlayerImageView;
    @NonNull
    public final TextView moviePlayerNameText;
    @NonNull
    public final TextView moviePlayerTimeText;
    @NonNull
    public final TextView moviePlayerTypesText;
    /**
     * The web player; bind requires it like every other view, so a layout without it cannot be
     * bound.
     */
    @NonNull
    public final WebView moviePlayerWebView;

    /**
     * @param categoryText the moviePlayerCategoryText view, which shows the movie's categories
     */
    public MoviePlayerFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryText,
            @NonNull TextView moviePlayerContentText, @NonNull TextView moviePlayerDateText,
            @NonNull TextView moviePlayerFavBtn, @NonNull ShapedImageView moviePlayerImageView,
            @NonNull TextView moviePlayerNameText, @NonNull TextView moviePlayerTimeText,
            @NonNull TextView moviePlayerTypesText, @NonNull WebView moviePlayerWebView) {
        // Only stores the views; finding and checking them is left to bind.
        this.rootView = rootView;
        this.categoryText = categoryText;
        this.moviePlayerContentText = moviePlayerContentText;
        this.moviePlayerDateText = moviePlayerDateText;
        this.moviePlayerFavBtn = moviePlayerFavBtn;
        this.moviePlayerImageView = moviePlayerImageView;
        this.moviePlayerNameText = moviePlayerNameText;
        this.moviePlayerTimeText = moviePlayerTimeText;
        this.moviePlayerTypesText = moviePlayerTypesText;
        this.moviePlayerWebView = moviePlayerWebView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoviePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that it is used only to build the
        // root's layout params; when attachToParent is true, the parent must be non-null for the
        // addView below.
        View root = inflater.inflate(R.layout.movie_player_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks the freshly inflated tree the same way as a tree the caller inflated.
        return bind(root);
    }

    /**
     * Binds an inflated movie_player_fragment; a missing view fails with its resource name.
     */
    @NonNull
    public static MoviePlayerFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Any null lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw.
        missingId: {
            // The lookups run in a fixed order, so if several views are missing, only the first
            // one in this order is reported.
            id = R.id.moviePlayerCategoryText;
            TextView categoryText = ViewBindings.findChildViewById(rootView, id);
            if (categoryText == null) {
                break missingId;
            }

            id = R.id.moviePlayerContentText;
            TextView moviePlayerContentText = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerContentText == null) {
                break missingId;
            }

            id = R.id.moviePlayerDateText;
            TextView moviePlayerDateText = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerDateText == null) {
                break missingId;
            }

            id = R.id.moviePlayerFavBtn;
            TextView moviePlayerFavBtn = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerFavBtn == null) {
                break missingId;
            }

            id = R.id.moviePlayerImageView;
            ShapedImageView moviePlayerImageView = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerImageView == null) {
                break missingId;
            }

            id = R.id.moviePlayerNameText;
            TextView moviePlayerNameText = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerNameText == null) {
                break missingId;
            }

            id = R.id.moviePlayerTimeText;
            TextView moviePlayerTimeText = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerTimeText == null) {
                break missingId;
            }

            id = R.id.moviePlayerTypesText;
            TextView moviePlayerTypesText = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerTypesText == null) {
                break missingId;
            }

            id = R.id.moviePlayerWebView;
            WebView moviePlayerWebView = ViewBindings.findChildViewById(rootView, id);
            if (moviePlayerWebView == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new MoviePlayerFragmentBinding((LinearLayout) rootView, categoryText,
                    moviePlayerContentText, moviePlayerDateText, moviePlayerFavBtn, moviePlayerImageView,
                    moviePlayerNameText, moviePlayerTimeText, moviePlayerTypesText, moviePlayerWebView);
        }
        // getResourceName gives the full package:type/entry form, for example ending in
        // id/moviePlayerWebView.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never get a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
