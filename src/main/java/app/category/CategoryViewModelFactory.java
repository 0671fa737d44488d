/*
 * Factory that builds a CategoryViewModel from the category item and search key given at
 * construction, whichever of them is set.
 */
package app.category;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selviro.dizipal.models.category.CategoryItem;

public class CategoryViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final CategoryItem  categoryItem;
    public final String searchKey;

    public CategoryViewModelFactory(Application application,CategoryItem categoryItem,String searchKey) {
        super(application);
        this.categoryItem = categoryItem;
        this.searchKey = searchKey;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is ignored, so any requested class gets a CategoryViewModel through an
        // unchecked cast.
        return (T) new CategoryViewModel(categoryItem,searchKey);
    }
}
