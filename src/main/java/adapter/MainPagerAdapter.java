package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.metaflags.MaxSeriesFragment;
import app.views.MaxMoviesFragment;

/**
 * The two tabs of the main page, in the order of their titles: most viewed movies, then series.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new MaxMoviesFragment();
        }
        return new MaxSeriesFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
