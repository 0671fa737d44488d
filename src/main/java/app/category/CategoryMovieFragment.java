/*
 * Shows a paginated three-column grid of movies for either a category or a search key. newInstance
 * stores one of the two as an argument, and onCreate reads it into categoryItem, or into searchKey
 * and isSearch. onCreateView obtains a CategoryViewModel through the factory, binds the layout's
 * views by hand and observes the model's movies LiveData. The next and back buttons move
 * currentPage within 1 to totalPages and call loadMovies, which requests that page of 24 items;
 * its callback updates movies, and the observer rebuilds the grid and refreshes the page counters.
 * Tapping a movie replaces this fragment with a player fragment on the back stack.
 */
package app.category;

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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.selviro.dizipal.R;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;
import app.ui.MovieClickListener;
import app.binding.MovieListBinding;

public class CategoryMovieFragment extends Fragment implements View.OnClickListener {

    public CategoryItem categoryItem;
    /**
     * One-based page being shown; the observer overwrites it with the server's current page after
     * each load.
     */
    public int currentPage = 1;
    /**
     * Stays 0 until the first page arrives, so until then the next button returns early, because 1
     * >= 0.
     */
    public int totalPages;
    public String searchKey;
    public boolean isSearch = false;
    public Application application;
    public Activity activity;
    public Context context;
    public MovieListBinding binding;
   public CategoryViewModel viewModel;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Click handler given to each MovieAdapter the observer builds; it shares the observer class
     * but is created here for clicks.
     */
    public final MovieClickListener itemListener = new CategoryFragmentObserver(this, 2);

    public static CategoryMovieFragment newInstance(CategoryItem categoryItem, String search) {
        CategoryMovieFragment fragMovieList = new CategoryMovieFragment();
        Bundle bundle = new Bundle();
        // A non-null search key wins, and the category item is then not stored at all.
        if (search != null) {
            bundle.putString("searchKey", search);
        } else {
            bundle.putSerializable("categoryItem", categoryItem);
        }
        fragMovieList.setArguments(bundle);
        return fragMovieList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            activity = getActivity();
            context = getContext();
            application = activity.getApplication();
            // The category argument is checked first, so isSearch stays false unless only a search
            // key was given.
            if (getArguments().get("categoryItem") != null) {
                categoryItem = (CategoryItem) getArguments().get("categoryItem");
            } else if (getArguments().get("searchKey") != null) {
                isSearch = true;
                searchKey = getArguments().get("searchKey").toString();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        CategoryViewModelFactory viewModelFactory;
        ViewModel model;
        // Reuse the view model stored under the default key, or create and store a new one
        if (isSearch) {
            viewModelFactory = new CategoryViewModelFactory(application, categoryItem, searchKey);
            // The store key is the default-key prefix plus the class's canonical name, and does not
            // include the mode. A model stored under it is reused as built, keeping the category
            // or search key it was first given.
        } else {
            viewModelFactory = new CategoryViewModelFactory(application, categoryItem, null);
        }
        model = new ViewModelProvider(this, viewModelFactory).get(CategoryViewModel.class);
        this.viewModel = (CategoryViewModel) model;
        View view = layoutInflater.inflate(R.layout.all_mov_fragment, viewGroup, false);
        // missingId always names the view being looked up, so the exception reports the first
        // absent one; for example, a layout without the back button throws with
        // allMoviePaginationPageBackBtn.
        int missingId = R.id.allMovieBottomLinear;
        LinearLayout bottomLinear = ViewBindings.findChildViewById(view, R.id.allMovieBottomLinear);
        if (bottomLinear != null) {
            missingId = R.id.allMoviePaginationPageBackBtn;
            ImageButton backButton = ViewBindings.findChildViewById(view, R.id.allMoviePaginationPageBackBtn);
            if (backButton != null) {
                missingId = R.id.allMoviePaginationPageNextBtn;
                ImageButton nextButton = ViewBindings.findChildViewById(view, R.id.allMoviePaginationPageNextBtn);
                if (nextButton != null) {
                    missingId = R.id.allMoviePaginationPageText;
                    TextView pageText = ViewBindings.findChildViewById(view, R.id.allMoviePaginationPageText);
                    if (pageText != null) {
                        missingId = R.id.allMovieRecyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.allMovieRecyclerView);
                        if (recyclerView != null) {
                            binding = new MovieListBinding((RelativeLayout) view, bottomLinear, backButton, nextButton,
                                    pageText, recyclerView, 0);
                            ((ImageButton) binding.backButton).setOnClickListener(this);
                            ((ImageButton) binding.nextButton).setOnClickListener(this);
                            // Registered against the view lifecycle, so the observer stops when
                            // the view is destroyed; DEFAULT_FLAG selects its fixed-size branch.
                            this.viewModel.movies.observe(getViewLifecycleOwner(), new CategoryFragmentObserver(this, DEFAULT_FLAG));
                            AppUtils.hideMainViews(activity);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ((ImageButton) binding.nextButton).getId()) {
            // Next stops at the last page: with currentPage 5 and totalPages 5, nothing happens.
            if (currentPage >= totalPages) {
                return;
            }
            currentPage++;
        } else if (view.getId() == ((ImageButton) binding.backButton).getId()) {
            // Back never goes below page 1.
            if (currentPage <= 1) {
                return;
            }
            currentPage--;
        } else {
            return;
        }
        // The label and the new request both use the updated page before any response has arrived.
        binding.pageText.setText(String.valueOf(currentPage));
        loadMovies();
        AppUtils.scrollToTop(activity);
    }

    /**
     * Requests currentPage using the view model's search key or category, not the fragment's
     * fields; the two endpoints take page and size in different argument orders.
     */
    public final void loadMovies() {
        if (isSearch) {
            ManagerAll.getInstance().getSearchPagination(viewModel.searchKey, 24, currentPage)
                    .enqueue(new SearchMoreCallback(viewModel));
        } else {
            ManagerAll.getInstance().getCategoryMovie(viewModel.categoryItem.getTermId(), currentPage, 24)
                    .enqueue(new CategoryMoreCallback(viewModel));
        }
        // Each call adds another observer with mode 1, which takes the observer's default branch.
        viewModel.movies.observe(getViewLifecycleOwner(), new CategoryFragmentObserver(this, 1));
    }

    /**
     * Arguments are set before the transaction, and the back stack entry lets the back key return
     * to this list.
     */
    public final void replaceFragment(Fragment fragment, Bundle bundle) {
        androidx.fragment.app.FragmentManager supportFragmentManager = getParentFragmentManager();
        fragment.setArguments(bundle);
        supportFragmentManager.beginTransaction().replace(R.id.mainFrameLayout, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding holds the destroyed view's widgets, so it is cleared once the view is gone.
        if (binding != null) {
            binding = null;
        }
    }

}
