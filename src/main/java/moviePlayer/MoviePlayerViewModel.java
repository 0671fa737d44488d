package moviePlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selviro.dizipal.models.postcategory.PostCategory;
import com.selviro.dizipal.restapi.ManagerAll;

/**
 * Holds the categories of one movie for MoviePlayerFragment, which shows them through
 * TargetCallback.
 */
public class MoviePlayerViewModel extends ViewModel {

    public final MutableLiveData<PostCategory> liveData;
    public final int movieId;

    public MoviePlayerViewModel(int movieId) {
        this.movieId = movieId;
        liveData = new MutableLiveData<>();
        // The request starts once per instance; the answer arrives later through the callback.
        ManagerAll.getInstance().getPostCategory(movieId).enqueue(new MovieCategoryCallback(this));
    }
}
