/*
 * Holds one category's current page in moviesLiveData. Building the model starts the page-1
 * request (24 items, type "series"), and InitialPageCallback fills the LiveData when it arrives,
 * so each new model fetches once on creation.
 */
package app.category2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.restapi.ManagerAll;

public class CategorySeriesViewModel extends ViewModel {
    public final MutableLiveData<CategoryMovie> moviesLiveData;
    public final CategoryItem categoryItem;

    public CategorySeriesViewModel(CategoryItem categoryItem) {
        this.categoryItem = categoryItem;
        moviesLiveData = new MutableLiveData<>();
        ManagerAll.getInstance().getCategoryType(categoryItem.getTermId(), 1, 24, "series")
                .enqueue(new InitialPageCallback(this));
    }


}
