package app.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.utils.AppUtils;

import app.adapter.CategoryPagerAdapter;

/**
 * The category screen: tabs over the all / movies / series pages of one category, or a single
 * page of search results when opened with "searchKey" and "size" 1.
 */
public class CategoryFragment extends Fragment {

    public CategoryItem categoryItem;
    public String searchKey;
    /**
     * The pager's type: 1 for a search (one page), 0 when the argument is absent (three pages).
     */
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryItem = (CategoryItem) getArguments().getSerializable("category");
            searchKey = getArguments().getString("searchKey");
            type = getArguments().getInt("size");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_fragment, container, false);
        TabLayout tabLayout = view.findViewById(R.id.categoryTabLayout);
        ViewPager2 viewPager = view.findViewById(R.id.categoryViewPager);
        // All three pages stay alive, so an answer that arrives during a tab's scroll still lays out
        viewPager.setOffscreenPageLimit(2);
        // The pages live in the activity's fragment manager, so their parent manager is the one
        // that holds mainFrameLayout and a tap puts the player there.
        viewPager.setAdapter(new CategoryPagerAdapter(requireActivity().getSupportFragmentManager(),
                getViewLifecycleOwner().getLifecycle(), categoryItem, type, searchKey));
        int[] labels = {R.string.category_all, R.string.movies, R.string.series};
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            // The single search page is labelled with the search key.
            if (type == 1) {
                tab.setText(searchKey);
            } else {
                tab.setText(labels[position]);
            }
        }).attach();
        AppUtils.hideMainViews(getActivity());
        return view;
    }
}
