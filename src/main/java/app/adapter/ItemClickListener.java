/*
 * Handles row and button taps for many lists by storing, per constructor, a kind number, the
 * owning screen object and the tapped item, then branching on the kind in onClick. Each
 * constructor pairs one owner type with one argument type, and onClick casts both back, so the
 * kind must match the stored objects. Most branches put the item into a Bundle under a
 * screen-specific key and open a player or category fragment, either through HomeController or
 * HomeFragment's showFragment, or by replacing mainFrameLayout in the host fragment's parent
 * FragmentManager. The favourites branch instead starts a post-details request, and kind 0 hands
 * the item straight to a MovieClickListener.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.about.MoreSeriesFragment;
import app.about.MoreSeriesHost;
import app.category.CategoryFragment;
import app.detail.FavoriteSeriesFragment;
import app.detail.FavoriteSeriesCallback;
import app.meta.PostIdPredicate;
import app.meta.HomeFragment;
import app.home.HomeHost;
import app.metaflags.MaxSeriesHost;
import app.metaflags.MaxSeriesFragment;
import app.screens.DialogBinder;
import app.screens.HomeController;
import app.screens.TargetCallback;
import app.search.FavoriteMoviesFragment;
import app.search.FavoriteMovieCallback;
import app.series.SeriesPlayerFragment;
import app.settings.MoreMoviesHost;
import app.settings.MoreMoviesFragment;
import app.ui.MovieClickListener;
import app.ui.ResultCallback;
import app.views.MaxMoviesHost;
import app.views.MaxMoviesFragment;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.FavoriteRealm;
import com.selviro.dizipal.models.Last25MovieItem;
import com.selviro.dizipal.models.Last25SeriesItem;
import com.selviro.dizipal.models.MaxMoviesItem;
import com.selviro.dizipal.models.MaxSeriesItem;
import com.selviro.dizipal.models.MoviesItem;
import com.selviro.dizipal.models.PostDetailsItem;
import com.selviro.dizipal.models.RandomEpisodesItem;
import com.selviro.dizipal.models.SearchKeyItem;
import com.selviro.dizipal.models.SeriesItem;
import com.selviro.dizipal.models.TermMetaItem;
import com.selviro.dizipal.models.TermsItem;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.models.categorymov.MovieListItem;
import com.selviro.dizipal.restapi.ManagerAll;


import moviePlayer.MoviePlayerFragment;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {

    // Selects which owner/item pair was bound and where the click navigates
    public final int kind;
    /**
     * Typed Object and only read back through the casts that match the kind set alongside them in
     * the same constructor.
     */
    public final Object owner;
    public final Object argument;

    /**
     * Kind 0 just forwards the tapped movie to the listener's onMovieClick; no navigation happens
     * in this class.
     */
    public ItemClickListener(MovieClickListener listener, MovieListItem item) {
        this.kind = 0;
        this.owner = listener;
        this.argument = item;
    }

    public ItemClickListener(DialogBinder listener, CategoryItem item) {
        this.kind = 1;
        this.owner = listener;
        this.argument = item;
    }

    /**
     * The Void parameter only selects this overload for platform rows; its value is not stored, so
     * callers pass null, and kind 2 navigates the same way as kind 1.
     */
    public ItemClickListener(DialogBinder listener, CategoryItem item, Void extra) {
        this.kind = 2;
        this.owner = listener;
        this.argument = item;
    }

    /**
     * The callback is cast to TargetCallback on tap, so any other ResultCallback implementation
     * would throw ClassCastException there.
     */
    public ItemClickListener(ResultCallback callback, FavoriteRealm favorite) {
        this.kind = 3;
        this.owner = callback;
        this.argument = favorite;
    }

    public ItemClickListener(DialogBinder listener, SearchKeyItem item) {
        this.kind = 10;
        this.owner = listener;
        this.argument = item;
    }

    /**
     * Kind 12 is the only value without its own case, so onClick handles it in the default branch.
     */
    public ItemClickListener(HomeController controller, EditText searchInput) {
        this.kind = 12;
        this.owner = controller;
        this.argument = searchInput;
    }

    public ItemClickListener(HomeHost host, Last25MovieItem item) {
        this.kind = 8;
        this.owner = host;
        this.argument = item;
    }

    public ItemClickListener(HomeHost host, RandomEpisodesItem item) {
        this.kind = 9;
        this.owner = host;
        this.argument = item;
    }

    public ItemClickListener(HomeHost host, Last25SeriesItem item) {
        this.kind = 11;
        this.owner = host;
        this.argument = item;
    }

    public ItemClickListener(MaxMoviesHost host, MaxMoviesItem item) {
        this.kind = 4;
        this.owner = host;
        this.argument = item;
    }

    public ItemClickListener(MoreMoviesHost host, MoviesItem item) {
        this.kind = 6;
        this.owner = host;
        this.argument = item;
    }

    public ItemClickListener(MaxSeriesHost host, MaxSeriesItem item) {
        this.kind = 5;
        this.owner = host;
        this.argument = item;
    }

    public ItemClickListener(MoreSeriesHost host, SeriesItem item) {
        this.kind = 7;
        this.owner = host;
        this.argument = item;
    }

    @Override
    public final void onClick(View view) {
        // Constructors set kinds 0 to 12 and cases 0 to 11 are listed, so the default branch only
        // ever receives the search-button kind 12.
        switch (this.kind) {
            case 0: {
                MovieClickListener listener = (MovieClickListener) this.owner;
                listener.onMovieClick((MovieListItem) this.argument);
                return;
            }
            // Category and platform rows lead to the same screen: CategoryFragment receives the
            // tapped item under the "category" key after the dialog is dismissed.
            case 1: {
                DialogBinder listener = (DialogBinder) this.owner;
                CategoryItem item = (CategoryItem) this.argument;
                int viewType = CategoryRowAdapter.CategoryRowHolder.ROW_TYPE;
                HomeController homeController = listener.homeController;
                homeController.dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", item);
                Fragment fragment = new CategoryFragment();
                homeController.showFragment(fragment, bundle);
                return;
            }
            case 2: {
                DialogBinder listener = (DialogBinder) this.owner;
                CategoryItem item = (CategoryItem) this.argument;
                int viewType = PlatformRowAdapter.PlatformRowHolder.ROW_TYPE;
                HomeController homeController = listener.homeController;
                homeController.dismissDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("category", item);
                Fragment fragment = new CategoryFragment();
                homeController.showFragment(fragment, bundle);
                return;
            }
            case 3: {
                ResultCallback callback = (ResultCallback) this.owner;
                FavoriteRealm favorite = (FavoriteRealm) this.argument;
                int viewType = FavoriteAdapter.FavoriteViewHolder.TYPE_FAVORITE;
                // The callback must actually be a TargetCallback. Its own kind picks the host: 2
                // loads details through the favourite movies tab, and every other value goes
                // through the favourite series tab.
                TargetCallback targetCallback = (TargetCallback) callback;
                switch (targetCallback.kind) {
                    case 2: {
                        FavoriteMoviesFragment fragment = (FavoriteMoviesFragment) targetCallback.target;
                        int screenId = FavoriteMoviesFragment.FAVORITE_ID;
                        // requireNonNull throws before any request is made if the TargetCallback
                        // carries no fragment.
                        Objects.requireNonNull(fragment);
                        long favoriteId = favorite.getFavoriteId();
                        // The long id is narrowed to int for getPostDetails, so an id above
                        // Integer.MAX_VALUE would wrap; the callback still receives the fragment
                        // and the full long id.
                        ManagerAll.getInstance().getPostDetails((int) favoriteId).enqueue(new FavoriteMovieCallback(fragment, favoriteId));
                        break;
                    }
                    default: {
                        // Any kind other than 2 is treated as the series tab, so the target must
                        // then be a FavoriteSeriesFragment or the cast throws ClassCastException.
                        FavoriteSeriesFragment fragment = (FavoriteSeriesFragment) targetCallback.target;
                        int screenId = FavoriteSeriesFragment.FAVORITE_ID;
                        Objects.requireNonNull(fragment);
                        long favoriteId = favorite.getFavoriteId();
                        ManagerAll.getInstance().getPostDetails((int) favoriteId).enqueue(new FavoriteSeriesCallback(fragment, favoriteId));
                        break;
                    }
                }
                return;
            }
            case 4: {
                MaxMoviesHost host = (MaxMoviesHost) this.owner;
                MaxMoviesItem item = (MaxMoviesItem) this.argument;
                int viewType = MaxMoviesAdapter.MaxMoviesViewHolder.VIEW_TYPE;
                Fragment fragment = host.fragment;
                int screenId = MaxMoviesFragment.MAX_MOVIES_ID;
                // A null host fragment throws NullPointerException before the bundle or
                // transaction is built.
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("movieMax", item);
                Fragment movieFragment = new MoviePlayerFragment();
                // The player replaces whatever is in mainFrameLayout of the host's parent
                // FragmentManager; addToBackStack(null) lets Back return to the list, and
                // arguments are set before commit so "movieMax" is present when the player is
                // created.
                FragmentManager fm = fragment.getParentFragmentManager();
                movieFragment.setArguments(bundle);
                int id = R.id.mainFrameLayout;
                fm.beginTransaction().replace(id, movieFragment).addToBackStack(null).commit();
                return;
            }
            case 5: {
                MaxSeriesHost host = (MaxSeriesHost) this.owner;
                MaxSeriesItem item = (MaxSeriesItem) this.argument;
                int viewType = MaxSeriesAdapter.MaxSeriesViewHolder.VIEW_TYPE;
                Fragment fragment = host.fragment;
                int screenId = MaxSeriesFragment.MAXSERIE_ID;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("seriesMax", item);
                // Same transaction as the max-movies branch, but the series player opens with the
                // item under "seriesMax".
                Fragment serieFragment = new SeriesPlayerFragment();
                FragmentManager fm = fragment.getParentFragmentManager();
                serieFragment.setArguments(bundle);
                int id = R.id.mainFrameLayout;
                fm.beginTransaction().replace(id, serieFragment).addToBackStack(null).commit();
                return;
            }
            case 6: {
                MoreMoviesHost host = (MoreMoviesHost) this.owner;
                MoviesItem item = (MoviesItem) this.argument;
                int viewType = MoreMoviesAdapter.MoreMoviesViewHolder.VIEW_TYPE;
                Fragment fragment = host.fragment;
                int screenId = MoreMoviesFragment.MORE_ID;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                // Only the bundle key "movieMore" and the item type differ from the max-movies
                // branch.
                bundle.putSerializable("movieMore", item);
                Fragment moviFragment = new MoviePlayerFragment();
                FragmentManager fm = fragment.getParentFragmentManager();
                moviFragment.setArguments(bundle);
                int id = R.id.mainFrameLayout;
                fm.beginTransaction().replace(id, moviFragment).addToBackStack(null).commit();
                return;
            }
            case 7: {
                MoreSeriesHost host = (MoreSeriesHost) this.owner;
                SeriesItem item = (SeriesItem) this.argument;
                int viewType = SeriesMoreAdapter.SeriesMoreViewHolder.viewType;
                Fragment fragment = host.fragment;
                int screenId = MoreSeriesFragment.SERIE_MOVIE_ID;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                // Series counterpart of the previous branch, keyed "seriesMore".
                bundle.putSerializable("seriesMore", item);
                Fragment serieFragment = new SeriesPlayerFragment();
                FragmentManager fm = fragment.getParentFragmentManager();
                serieFragment.setArguments(bundle);
                int id = R.id.mainFrameLayout;
                fm.beginTransaction().replace(id, serieFragment).addToBackStack(null).commit();
                return;
            }
            case 8: {
                HomeHost host = (HomeHost) this.owner;
                Last25MovieItem item = (Last25MovieItem) this.argument;
                int viewType = Last25MovieAdapter.Last25MovieViewHolder.viewType;
                HomeFragment fragment = host.fragment;
                int screenId = HomeFragment.TERM_META_ID;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("movie", item);
                // Home lists navigate through HomeFragment.showFragment instead of a direct
                // transaction; the last-added movie goes under "movie".
                fragment.showFragment(new MoviePlayerFragment(), bundle);
                return;
            }
            case 9: {
                HomeHost host = (HomeHost) this.owner;
                RandomEpisodesItem item = (RandomEpisodesItem) this.argument;
                int viewType = RandomEpisodesAdapter.RandomEpisodeViewHolder.viewType;
                HomeFragment fragment = host.fragment;
                int screenId = HomeFragment.TERM_META_ID;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                // The first term's meta value holds the id of the series' post details
                String terMetaId = ((TermMetaItem) ((TermsItem) item.getTerms().get(0)).getTermMeta().stream()
                        .filter(app.adapter.PostOrCategoryPredicate.MIXED_META_8)
                        .findFirst()
                        .orElse(new TermMetaItem()))
                        .getMetaValue();
                // Requires at least one term, as get(0) throws on an empty list; when no meta
                // matches, the fallback TermMetaItem's value is used, and a null value leaves
                // postItem null so "postDetails" is left out of the bundle.
                PostDetailsItem postItem = null;
                if (terMetaId != null) {
                    // The meta value must be a decimal integer string: "123" becomes 123 and is
                    // matched by PostIdPredicate, while anything non-numeric makes parseInt throw
                    // NumberFormatException and the tap opens nothing.
                    int metaValue = Integer.parseInt(terMetaId);
                    // The details are looked up in the list HomeFragment already holds; with no
                    // match a new PostDetailsItem is bundled instead, so postItem is non-null
                    // whenever an id was parsed.
                    postItem = (PostDetailsItem) fragment.postDetailsList.stream()
                            .filter(new PostIdPredicate(metaValue))
                            .findFirst()
                            .orElse(new PostDetailsItem());
                }
                if (postItem != null) {
                    bundle.putSerializable("postDetails", postItem);
                }
                // The episode itself always goes in under "randomEpisode", with or without the
                // details.
                bundle.putSerializable("randomEpisode", item);
                Fragment mSeFrag = new SeriesPlayerFragment();
                fragment.showFragment(mSeFrag, bundle);
                return;
            }
            case 10: {
                DialogBinder listener = (DialogBinder) this.owner;
                SearchKeyItem item = (SearchKeyItem) this.argument;
                int viewType = SearchKeyAdapter.SearchKeyViewHolder.TYPE_KEY;
                HomeController homeController = listener.homeController;
                homeController.dismissDialog();
                Bundle bundle = new Bundle();
                Fragment player;
                String type = item.getPostType();
                // Only the exact post type "movies" opens the movie player; every other value,
                // including "Movies", opens the series player, and a null type throws
                // NullPointerException here.
                if (type.equals("movies")) {
                    bundle.putSerializable("movieSearch", item);
                    player = new MoviePlayerFragment();
                } else {
                    bundle.putSerializable("seriesSearch", item);
                    player = new SeriesPlayerFragment();
                }
                homeController.showFragment(player, bundle);
                return;
            }
            case 11: {
                HomeHost host = (HomeHost) this.owner;
                Last25SeriesItem item = (Last25SeriesItem) this.argument;
                int viewType = Last25SeriesAdapter.Last25SeriesViewHolder.VIEW_TYPE;
                HomeFragment fragment = host.fragment;
                int screenId = HomeFragment.TERM_META_ID;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                // Last-added series go to the series player under "serie".
                bundle.putSerializable("serie", item);
                Fragment serieFragment = new SeriesPlayerFragment();
                fragment.showFragment(serieFragment, bundle);
                return;
            }
            default: {
                HomeController controller = (HomeController) this.owner;
                EditText input = (EditText) this.argument;
                controller.dismissDialog();
                // The text is read at tap time, not at construction, so it holds what was typed
                // last; an empty field still opens the search screen with an empty key.
                String searchKey = input.getText().toString();
                Bundle bundle = new Bundle();
                bundle.putString("searchKey", searchKey);
                // The search opens the same CategoryFragment as category rows, told apart only by
                // the "searchKey" and "size" entries in place of "category".
                bundle.putInt("size", 1);
                Fragment categoryFragment = new CategoryFragment();
                controller.showFragment(categoryFragment, bundle);
                return;
            }
        }
    }
}
