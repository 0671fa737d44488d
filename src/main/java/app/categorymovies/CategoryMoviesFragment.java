/*
 * Displays one category's movies as a paged grid with back and next buttons. onCreate reads the
 * CategoryItem from the categoryItem argument. onCreateView then obtains a
 * CategoryMoviesViewModel, whose constructor already requests page 1, binds the layout's views and
 * observes categoryMov. A button press moves currentPage within 1 to totalPages, updates the page
 * label and calls loadMovies. That page's response comes back through the same categoryMov and
 * redraws the grid via CategoryMovieCallback.
 */
package app.categorymovies;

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

import app.binding.MovieListBinding;
import app.ui.MovieClickListener;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

public class CategoryMoviesFragment extends Fragment implements View.OnClickListener {

    public static final int UNSET_FLAG = 0;

    public CategoryMoviesViewModel viewModel;
    public CategoryItem category;
    public Activity activity;
    public Context context;
    public Application application;
    /**
     * Starts at 1 to match the page the view model requests on creation. totalPages stays 0 until
     * a response arrives, so next does nothing before then because 1 >= 0.
     */
    public int currentPage = 1;
    public int totalPages;
    public MovieListBinding binding;
    public final MovieClickListener movieClickListener = new CategoryMovieCallback(this, 1);

    public final void loadMovies() {
        // Requests the page in currentPage with the same other arguments the view model uses for
        // page 1.
        ManagerAll.getInstance().getCategoryType(viewModel.category.getTermId(), currentPage, 24, "movies")
                .enqueue(new NextPageCallback(viewModel));
        // Each call registers another observer on the view's lifecycle, in addition to the one
        // from onCreateView, and all of them rebuild the grid on the next update.
        viewModel.categoryMov.observe(getViewLifecycleOwner(), new CategoryMovieCallback(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments these fields stay null and are passed on to the factory and AppUtils
        // as they are.
        if (getArguments() != null) {
            activity = getActivity();
            context = getContext();
            application = activity.getApplication();
            category = (CategoryItem) getArguments().getSerializable("categoryItem");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewModelProvider.Factory factory = new CategoryViewModelFactory(application, category);
        // Scoped to the fragment, so a recreated view gets the same view model and does not repeat
        // its page-1 request. The factory runs only when no view model exists yet.
        viewModel = new ViewModelProvider(this, factory).get(CategoryMoviesViewModel.class);
        View view = inflater.inflate(R.layout.cat_movies_fragment, container, false);
        // id always names the view being looked up, so the exception at the end names the first
        // missing one.
        int id = R.id.typeMovieBottomLinear;
        LinearLayout bottomLayout = ViewBindings.findChildViewById(view, R.id.typeMovieBottomLinear);
        if (bottomLayout != null) {
            id = R.id.typeMoviePaginationPageBackBtn;
            ImageButton backButton = ViewBindings.findChildViewById(view, R.id.typeMoviePaginationPageBackBtn);
            if (backButton != null) {
                id = R.id.typeMoviePaginationPageNextBtn;
                ImageButton nextButton = ViewBindings.findChildViewById(view, R.id.typeMoviePaginationPageNextBtn);
                if (nextButton != null) {
                    id = R.id.typeMoviePaginationPageText;
                    TextView pageText = ViewBindings.findChildViewById(view, R.id.typeMoviePaginationPageText);
                    if (pageText != null) {
                        id = R.id.typeMovieRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.typeMovieRecyclerView);
                        if (recyclerView != null) {
                            binding = new MovieListBinding((RelativeLayout) view, bottomLayout, backButton, nextButton,
                                    pageText, recyclerView, 1);
                            ((ImageButton) binding.backButton).setOnClickListener(this);
                            ((ImageButton) binding.nextButton).setOnClickListener(this);
                            // Bound to the view's lifecycle, so this observer is removed when the
                            // view is destroyed. If page 1 has already arrived, LiveData delivers
                            // it once the observer becomes active.
                            viewModel.categoryMov.observe(getViewLifecycleOwner(), new CategoryMovieCallback(this, 2));
                            AppUtils.hideMainViews(activity);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        // Next stops at the last page: with currentPage 3 and totalPages 3 the click is ignored.
        if (view.getId() == ((ImageButton) binding.nextButton).getId()) {
            if (currentPage >= totalPages) {
                return;
            }
            currentPage++;
        } else if (view.getId() == ((ImageButton) binding.backButton).getId()) {
            if (currentPage == 1) {
                return;
            }
            currentPage--;
        } else {
            return;
        }
        // The label changes before the new page is requested, so it shows the target page while
        // the request is in flight.
        binding.pageText.setText(String.valueOf(currentPage));
        loadMovies();
        AppUtils.scrollToTop(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Drops the view references once the view is gone; the next onCreateView sets binding
            // again.
            binding = null;
        }
    }
}
