package app.series;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import com.selviro.dizipal.models.SeriesList;
import com.selviro.dizipal.models.postcategory.PostCategory;
import com.selviro.dizipal.restapi.ManagerAll;

public class SeriesViewModel extends ViewModel {

    public final o_2<SeriesList> seriesList;
    public final o_2<PostCategory> postCategories;
    public final int categoryId;

    public SeriesViewModel(int categoryId) {
        this.categoryId = categoryId;
        seriesList = new o_2<>();
        postCategories = new o_2<>();
        // Both requests start once per instance, in the constructor. Results arrive asynchronously
        // through the callbacks, in either order.
        ManagerAll.getInstance().getSeriesList(categoryId).enqueue(new SeriesListCallback(this));
        ManagerAll.getInstance().getPostCategory(categoryId).enqueue(new PostCategoryCallback(this));
    }
}
