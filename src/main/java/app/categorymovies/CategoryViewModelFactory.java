/*
 * Builds CategoryMoviesViewModel instances that carry the category given to the factory.
 */
package app.categorymovies;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selviro.dizipal.models.category.CategoryItem;

public class CategoryViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    public final CategoryItem category;

    public CategoryViewModelFactory(Application application, CategoryItem category) {
        super(application);
        this.category = category;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass is not consulted: a CategoryMoviesViewModel is returned for any request, and
        // the unchecked cast holds only when that class is asked for.
        return (T) new CategoryMoviesViewModel(category);
    }
}
