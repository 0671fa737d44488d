/*
 * Supplies the pages of a ViewPager2 for one category screen, creating each page's fragment on
 * demand from a category item, a mode number and a search key held in final fields. When type is 1
 * there is a single page opened with the key and no category. Any other type gives three pages,
 * and each of them receives the category, either through CategoryMovieFragment.newInstance or as a
 * serializable "categoryItem" argument.
 */
package app.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.categorymovies.CategoryMoviesFragment;
import app.category.CategoryMovieFragment;
import app.category2.CategorySeriesFragment;

import com.selviro.dizipal.models.category.CategoryItem;

public class CategoryPagerAdapter extends FragmentStateAdapter {

    /**
     * Fixed at construction; createFragment reads them each time the pager asks for a page, so
     * changing the category means building a new adapter.
     */
    public final CategoryItem category;
    public final int type;
    public final String key;

    public CategoryPagerAdapter(@NonNull FragmentManager fragmentManager,
                                @NonNull Lifecycle lifecycle,
                                CategoryItem category, int type, String key) {
        super(fragmentManager, lifecycle);
        this.category = category;
        this.type = type;
        this.key = key;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // type 1 shows a single tab built from the key; otherwise three tabs for the category
        if (type != 1) {
            // Position 0 passes the category with a null key, the mirror of the type 1 branch,
            // which passes only the key.
            if (position == 0) return CategoryMovieFragment.newInstance(category, null);
            else if (position == 1) {
                Fragment fragment = new CategoryMoviesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("categoryItem", category);
                fragment.setArguments(bundle);
                return fragment;
            }
            else if (position == 2) {
                Fragment fragment = new CategorySeriesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("categoryItem", category);
                fragment.setArguments(bundle);
                return fragment;
            }
        } else {
            if (position == 0) return CategoryMovieFragment.newInstance(null, key);
            else return CategoryMovieFragment.newInstance(null, key);
        }
        // Reached only for a non-1 type with a position outside 0 to 2, which getItemCount never
        // allows, and it falls back to the first tab's fragment.
        return CategoryMovieFragment.newInstance(category, null);
    }

    @Override
    public int getItemCount() {
        return type != 1 ? 3 : 1;
    }
}
