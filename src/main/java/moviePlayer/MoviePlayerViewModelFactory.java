package moviePlayer;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class MoviePlayerViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final int movieId;

    public MoviePlayerViewModelFactory(Application application, int movieId) {
        super(application);
        this.movieId = movieId;
    }

    /**
     * Ignores modelClass and always builds a MoviePlayerViewModel for the stored movie id.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MoviePlayerViewModel(movieId);
    }
}
