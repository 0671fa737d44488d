package app.mainpage;

import androidx.lifecycle.o_2;
import androidx.lifecycle.v_2;

import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.restapi.ManagerAll;

public class MainViewModel extends v_2 {
    public final o_2<Options> optionsLiveData = new o_2<>();
    public final o_2<Categories> categoriesLiveData = new o_2<>();

    /**
     * Both requests start when the view model is created. Each callback re-enqueues its request
     * until a non-null body arrives.
     */
    public MainViewModel() {
        ManagerAll.getInstance().getCategories().enqueue(new CategoriesCallback(this));
        ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(this));
    }
}
