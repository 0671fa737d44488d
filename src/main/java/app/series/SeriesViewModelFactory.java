/*
 * Builds SeriesViewModel instances with the category id given to this factory.
 */
package app.series;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SeriesViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public final int categoryId;

    public SeriesViewModelFactory(Application application, int categoryId) {
        super(application);
        this.categoryId = categoryId;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always returns a SeriesViewModel, so a request for another type
        // fails with ClassCastException at the caller.
        return (T) new SeriesViewModel(categoryId);
    }
}
