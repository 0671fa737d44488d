package app.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.selviro.dizipal.R;
import com.selviro.dizipal.utils.AppUtils;

import app.adapter.FavoritesPagerAdapter;
import app.mainpage.TabLabels;

/**
 * The favourites screen opened from the menu's profile entry: a movie tab and a series tab.
 */
public class FavoritesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.list_fragment, container, false);
        TabLayout tabLayout = root.findViewById(R.id.favoriteTabLayout);
        ViewPager2 viewPager = root.findViewById(R.id.favoriteViewPager);
        viewPager.setAdapter(new FavoritesPagerAdapter(getChildFragmentManager(), getLifecycle()));
        // Titles in tab order, as on the main page: movies first, then series.
        String[] tabTitles = new String[] {getString(R.string.movie), getString(R.string.serie)};
        new TabLayoutMediator(tabLayout, viewPager, new TabLabels(tabTitles, 0)).attach();
        AppUtils.hideMainViews(requireActivity());
        return root;
    }
}
