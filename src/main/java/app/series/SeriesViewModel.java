/*
 * Holds the series list and post categories for one category id, and requests both as soon as it
 * is built.
 */
package app.series;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selviro.dizipal.models.SeriesList;
import com.selviro.dizipal.models.postcategory.PostCategory;
import com.selviro.dizipal.restapi.ManagerAll;

public class SeriesViewModel extends ViewModel {

    public final MutableLiveData<SeriesList> seriesList;
    public final MutableLiveData<PostCategory> postCategories;
    public final int categoryId;

    public SeriesViewModel(int categoryId) {
        this.categoryId = categoryId;
        seriesList = new MutableLiveData<>();
        postCategories = new MutableLiveData<>();
        // The two requests complete in no fixed order, and each callback sets only its own
        // LiveData, which stays null until its response arrives.
        ManagerAll.getInstance().getSeriesList(categoryId).enqueue(new SeriesListCallback(this));
        ManagerAll.getInstance().getPostCategory(categoryId).enqueue(new PostCategoryCallback(this));
    }
}
