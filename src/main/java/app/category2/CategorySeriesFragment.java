/*
 * Shows one category's series as a paged three-column grid with back and next buttons. onCreate
 * reads the category from the arguments. onCreateView gets or builds the view model through
 * CategoryViewModelFactory, whose model requests page 1 as it is built, then binds the views and
 * observes the model's LiveData. Each button press changes currentPage and calls loadPage, which
 * queues a fetch whose callback posts the result into that same LiveData. The observer then
 * rebuilds the adapter and writes currentPage and totalPages back here, so paging state lives
 * partly in these fields and partly in the server reply.
 */
package app.category2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

import app.binding.MovieListBinding;
import app.ui.MovieClickListener;

import java.util.Objects;

public class CategorySeriesFragment extends Fragment implements View.OnClickListener {

    public static final int CONTAINER_ID = 0;
    /**
     * Pages are 1-based, starting at the same page 1 the view model fetches first.
     */
    public int currentPage;
    /**
     * While this is 0 the next button is ignored, because current >= totalPages holds.
     */
    public int totalPages;
    /**
     * Stays null when no arguments are set; creating the view model then calls getTermId on null.
     */
    public CategoryItem categoryItem;
    public Application application;
    public Activity activity;
    public Context context;
    public CategorySeriesViewModel viewModel;
    public MovieListBinding binding;
    /**
     * Created with this fragment and handed to every adapter the observer builds.
     */
    public final MovieClickListener movieClickListener = new CategoryPageObserver(this, 2);

    public CategorySeriesFragment() {
        currentPage = 1;
        totalPages = 0;
    }

    /**
     * Requests currentPage. The observer registered in onCreateView shows the page when it
     * arrives.
     */
    public final void loadPage() {
        // Page size 24 and type "series" match the first-page request in CategorySeriesViewModel.
        CategorySeriesViewModel viewModel = this.viewModel;
        int i = currentPage;
        Objects.requireNonNull(viewModel);
        // Nothing is returned here; NextPageCallback posts the reply to moviesLiveData, where the
        // index 0 observer picks it up.
        ManagerAll.getInstance()
                .getCategoryType(viewModel.categoryItem.getTermId(),
                        i, 24, "series").enqueue(new NextPageCallback(viewModel));
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup, Bundle bundle) {
        // The factory is used only when no CategorySeriesViewModel is stored yet.
        ViewModelProvider.Factory factory = new CategoryViewModelFactory(application, categoryItem);
        // Reuse the stored view model under the default key, or create and store a new one.
        // A model already stored under the key is reused, so a recreated view keeps its data and
        // does not refetch.
        viewModel = new ViewModelProvider(this, factory).get(CategorySeriesViewModel.class);
        // attachToRoot is false, so the container attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.cat_series_fragment, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. For example, a missing back button yields typeSeriesPaginationPageBackBtn.
        int missingId = R.id.typeSeriesBottomLinear;
        LinearLayout bottomLinear = ViewBindings.findChildViewById(inflate, R.id.typeSeriesBottomLinear);
        if (bottomLinear != null) {
            missingId = R.id.typeSeriesPaginationPageBackBtn;
            ImageButton backButton = ViewBindings.findChildViewById(inflate, R.id.typeSeriesPaginationPageBackBtn);
            if (backButton != null) {
                missingId = R.id.typeSeriesPaginationPageNextBtn;
                ImageButton nextButton = ViewBindings.findChildViewById(inflate, R.id.typeSeriesPaginationPageNextBtn);
                if (nextButton != null) {
                    missingId = R.id.typeSeriesPaginationPageText;
                    TextView pageText = ViewBindings.findChildViewById(inflate, R.id.typeSeriesPaginationPageText);
                    if (pageText != null) {
                        missingId = R.id.typeSeriesRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.typeSeriesRecyclerView);
                        if (recyclerView != null) {
                            binding = new MovieListBinding((RelativeLayout) inflate, bottomLinear, backButton,
                                    nextButton, pageText, recyclerView, 2);
                            ((ImageButton) binding.backButton).setOnClickListener(this);
                            ((ImageButton) binding.nextButton).setOnClickListener(this);

                            // This observer, index 0, shows every page and records totalPages.
                            viewModel.moviesLiveData.observe(getViewLifecycleOwner(), new CategoryPageObserver(this, 0));
                            AppUtils.hideMainViews(activity);
                            // The observer above is tied to the view lifecycle, so it stops along
                            // with this view.
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        int page;
        // Example: with currentPage 3 and totalPages 3 the press does nothing; with totalPages 5
        // the page becomes 4.
        if (view.getId() == ((ImageButton) binding.nextButton).getId()) {
            int current = currentPage;
            if (current >= totalPages) {
                return;
            }
            currentPage = current + 1;
            // The label changes before the reply arrives; the observer later resets currentPage
            // from the server.
            binding.pageText.setText(String.valueOf(currentPage));
            loadPage();
            AppUtils.scrollToTop(activity);
        } else if (view.getId() == ((ImageButton) binding.backButton).getId()
                && (page = currentPage) != 1) {
            currentPage = page - 1;
            binding.pageText.setText(String.valueOf(currentPage));
            loadPage();
            AppUtils.scrollToTop(activity);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, activity, context, application and categoryItem all stay null.
        if (getArguments() != null) {
            activity = getActivity();
            context = getContext();
            application = activity.getApplication();
            categoryItem = (CategoryItem) getArguments().getSerializable("categoryItem");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Drops the reference to the destroyed view hierarchy. onClick must not run after
            // this, since it reads binding.
            binding = null;
        }
    }
}
