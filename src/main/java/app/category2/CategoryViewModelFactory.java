/*
 * Returns a CategorySeriesViewModel for the stored category whatever class is requested. The cast
 * to T is unchecked, so a wrong class fails only where the result is used.
 */
package app.category2;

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
        return (T) new CategorySeriesViewModel(category);
    }
}
