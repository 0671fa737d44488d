/*
 * Holds the main page's options and categories. Constructing it enqueues both requests once, and
 * their callbacks publish into the matching LiveData, retrying until a body arrives. The two
 * responses may arrive in either order.
 */
package app.mainpage;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.restapi.ManagerAll;

public class MainViewModel extends ViewModel {
    public final MutableLiveData<Options> optionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Categories> categoriesLiveData = new MutableLiveData<>();

    public MainViewModel() {
        ManagerAll.getInstance().getCategories().enqueue(new CategoriesCallback(this));
        ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(this));
    }
}
