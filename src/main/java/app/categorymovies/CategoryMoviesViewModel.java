/*
 * Holds the selected category and a LiveData of the latest CategoryMovie page. Its constructor
 * requests page 1 at once, so the fetch starts on creation and FirstPageCallback fills
 * categoryMov.
 */
package app.categorymovies;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.restapi.ManagerAll;

public class CategoryMoviesViewModel extends ViewModel {
    public final CategoryItem category;
    public final MutableLiveData<CategoryMovie> categoryMov;

    public CategoryMoviesViewModel(CategoryItem category) {
        this.category = category;
        categoryMov = new MutableLiveData<>();
        ManagerAll.getInstance().getCategoryType(category.getTermId(), 1, 24, "movies")
                .enqueue(new FirstPageCallback(this));
    }
}
