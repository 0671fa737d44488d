package app.category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.models.categorymov.CategoryMovie;
import com.selviro.dizipal.restapi.ManagerAll;

public class CategoryViewModel extends ViewModel {
    public final MutableLiveData<CategoryMovie> movies;
    public final CategoryItem categoryItem;
    public final String searchKey;

    /**
     * Requests page 1 with 24 items when the model is built: search results when a search key is
     * given, else the category's posts. Later pages come from the fragment's loadMovies.
     */
    public CategoryViewModel(CategoryItem categoryItem, String searchKey) {
        this.categoryItem = categoryItem;
        this.searchKey = searchKey;
        movies = new MutableLiveData<>();
        if (searchKey != null) {
            ManagerAll.getInstance().getSearchPagination(searchKey, 24, 1)
                    .enqueue(new SearchPageCallback(this));
        } else {
            ManagerAll.getInstance().getCategoryMovie(categoryItem.getTermId(), 1, 24)
                    .enqueue(new CategoryFirstPageCallback(this));
        }
    }
}
