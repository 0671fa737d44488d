package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.search.FavoriteMoviesFragment;
import app.detail.FavoriteSeriesFragment;

/**
 * Two-tab pager: position 0 holds the favourite movies and position 1 the favourite series.
 */
public class FavoritesPagerAdapter extends FragmentStateAdapter {
    public FavoritesPagerAdapter(@NonNull FragmentManager fragmentActivity, @NonNull Lifecycle lifecycle) {
        super(fragmentActivity, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new fragment on every call, as FragmentStateAdapter requires. Positions above
        // 1 fall back to the movies tab, but getItemCount keeps them out of range.
        if (position == 0){
            return new FavoriteMoviesFragment();
        }else if (position == 1){
            return new FavoriteSeriesFragment();
        }
        return new FavoriteMoviesFragment();
    }

    @Override
    public int getItemCount() {
        // 2 = movies tab + series tab
        return 2;
    }
}
