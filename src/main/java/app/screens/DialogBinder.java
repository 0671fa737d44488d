/*
 * Fills the views of the app's dialogs and wires their listeners, all sharing one HomeController.
 * For a CustomDialog the mode picks the layout: mode 0 builds the main menu with login state, a
 * search field and two category grids, mode 4 builds the register form, and any other mode builds
 * the login form. For a FullScreenDialog the mode is not read, and the view is a WebView that
 * loads the site's lost-password page. Listeners get the controller and, where they close or
 * switch forms, the dialog itself.
 */
package app.screens;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.FullScreenDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.UserRealm;
import com.selviro.dizipal.models.category.CategoryItem;

import app.adapter.CategoryRowAdapter;
import app.adapter.ItemClickListener;
import app.adapter.MetaFilter;
import app.adapter.NegatedCategoryPredicate;
import app.adapter.PlatformRowAdapter;
import app.adapter.PostOrCategoryPredicate;

import io.realm.RealmQuery;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import timber.log.Timber;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class DialogBinder implements CustomDialog.OnBindView, FullScreenDialog.OnBindView {

    /**
     * Chooses the branch of onBind(CustomDialog): 0, 4 or anything else. MainPageClickListener
     * passes 6 for the full-screen reset page.
     */
    public final int mode;

    public final HomeController controller;

    // The same controller under the name ItemClickListener reads.
    public final HomeController homeController;

    public DialogBinder(final HomeController controller, final int mode) {
        this.mode = mode;

        this.controller = controller;
        this.homeController = controller;
    }

    @Override
    public void onBind(final CustomDialog dialog, final View rootView) {
        switch (this.mode) {
            case 0:
                // The menu dialog, and headerLayout and titleView below, are written onto the
                // shared controller before the listeners are made. SearchTextWatcher,
                // EnterKeyListener, SearchTouchListener and ItemClickListener either read them
                // through the controller or receive them from it.
                this.controller.dialog = dialog;
                final ImageButton closeButton = rootView.findViewById(R.id.closePopupBtn);
                final RecyclerView categoriesRecycler = rootView.findViewById(R.id.categoriesRecycler);
                final RecyclerView platformRecycler = rootView.findViewById(R.id.categoryPlatformRecycler);
                final TextView moviesMenuText = rootView.findViewById(R.id.menuMoviesText);
                final TextView seriesMenuText = rootView.findViewById(R.id.menuSeriesText);
                final TextView animesMenuText = rootView.findViewById(R.id.menuAnimesText);
                final EditText searchView = rootView.findViewById(R.id.mainSearchView);
                this.controller.headerLayout = rootView.findViewById(R.id.mainSearchLinearLayout);
                final RecyclerView searchRecycler = rootView.findViewById(R.id.searchRecyclerView);
                final ExpandableLayout platformExpandableLayout = rootView.findViewById(R.id.platformExpandableLayout);
                final TextView platformInfoText = rootView.findViewById(R.id.platformInfoText);
                final TextView animeTypeText = rootView.findViewById(R.id.typeInfoText);
                final ExpandableLayout animeTypeLayout = rootView.findViewById(R.id.typeExpandableLayout);
                final LinearLayout userLoginLayout = rootView.findViewById(R.id.isUserLoginLinear);
                final LinearLayout userRegisterLayout = rootView.findViewById(R.id.loginRegisterLinear);
                final Button loginBtn = rootView.findViewById(R.id.loginBtn);
                final Button registerBtn = rootView.findViewById(R.id.registerBtn);
                final TextView logoutText = rootView.findViewById(R.id.logoutBtn);
                final TextView profileBtnText = rootView.findViewById(R.id.profileBtn);
                final TextView profileUserNameText = rootView.findViewById(R.id.profileUserName);
                final ExpandableLayout expandableLayout = rootView.findViewById(R.id.profileExpandableLayout);
                this.controller.titleView = rootView.findViewById(R.id.searchAllSeeBtn);
                // Opens the profile realm, keeps it on the helper and checks inside a transaction
                // whether any UserRealm row exists. A stored user counts as logged in.
                this.controller.helper.realm = this.controller.helper.openProfileRealm();
                this.controller.helper.realm.beginTransaction();
                final boolean isLogin = this.controller.helper.realm.where(UserRealm.class).findFirst() != null;
                this.controller.helper.realm.commitTransaction();
                // When logged in, the profile row is shown with the user name from getUserRealm.
                // When logged out, the login and register buttons are shown. A null user from
                // getUserRealm leaves the name text as the layout set it.
                if (isLogin) {
                    userLoginLayout.setVisibility(View.VISIBLE);
                    userRegisterLayout.setVisibility(View.GONE);
                    final UserRealm userRealm = this.controller.helper.getUserRealm();
                    if (userRealm != null) {
                        profileUserNameText.setText(userRealm.getUserName());
                    }
                } else {
                    userLoginLayout.setVisibility(View.GONE);
                    userRegisterLayout.setVisibility(View.VISIBLE);
                }
                // All three search listeners share controller.headerLayout as the result layout,
                // whose visibility gates both Enter and taps on the drawable.
                searchView.addTextChangedListener(new SearchTextWatcher(this.controller, this.controller.headerLayout, searchRecycler));
                searchView.setOnTouchListener(new SearchTouchListener(this.controller, searchView, this.controller.headerLayout));
                searchView.setOnKeyListener(new EnterKeyListener(this.controller, this.controller.headerLayout));
                // Both lists come from separate streams over controller.categories, so the
                // removal, swaps and sort below change only regularCategories and not the
                // controller's list.
                final List<CategoryItem> platformCategories = this.controller.categories.getCategory().stream().filter(PostOrCategoryPredicate.MIXED_META_7).collect(Collectors.toList());
                final List<CategoryItem> regularCategories = this.controller.categories.getCategory().stream().filter(NegatedCategoryPredicate.NEGATED_META_6).collect(Collectors.toList());
                // removeIf drops every entry matching MetaFilter.animeCategory and returns true if
                // it removed at least one. Only then does the reorder below run.
                boolean isAnimeCategory = regularCategories.removeIf(MetaFilter.animeCategory);
                if (isAnimeCategory) {
                    // moves the featured categories to fixed places at the top of the list
                    for (int eachCategory = 0; eachCategory < regularCategories.size(); ++eachCategory) {
                        // Each match is swapped into its slot, and the entry that was there moves
                        // to the match's index. Example: with "Yerli" at index 7, the swap puts it
                        // at 1 and the old index-1 entry at 7. Slots reach index 5, so a list with
                        // fewer than six entries that contains a featured name throws
                        // IndexOutOfBoundsException.
                        switch (regularCategories.get(eachCategory).getName()) {
                            case "IMDB +7":
                                Collections.swap(regularCategories, 5, eachCategory);
                                break;
                            case "\u015earj Bitirenler":
                                Collections.swap(regularCategories, 4, eachCategory);
                                break;
                            case "Efsaneler":
                                Collections.swap(regularCategories, 0, eachCategory);
                                break;
                            case "\u00d6lmeden \u00f6nce izle":
                                Collections.swap(regularCategories, 2, eachCategory);
                                break;
                            case "Yerli":
                                Collections.swap(regularCategories, 1, eachCategory);
                                break;
                            case "Erotik":
                                Collections.swap(regularCategories, 3, eachCategory);
                                break;
                            default:
                                break;
                        }
                    }
                }
                // sorts the rest after the six fixed slots by name, leaving the last entry in place
                regularCategories.subList(Math.min(6, regularCategories.size() - 1), regularCategories.size() - 1).sort(CategoryNameComparator.BY_NAME);
                // Category taps go to the controller's firstListener and platform taps to its
                // secondListener. Both grids use two vertical staggered columns.
                CategoryRowAdapter categoryAdapter = new CategoryRowAdapter(this.controller.context, regularCategories, this.controller.firstListener);
                categoriesRecycler.setAdapter(categoryAdapter);
                categoriesRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                PlatformRowAdapter platformAdapter = new PlatformRowAdapter(this.controller.context, platformCategories, this.controller.secondListener);
                platformRecycler.setAdapter(platformAdapter);
                platformRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // MainPageClickListener modes used here: 4 close, 5 movies, 6 series, 7 anime
                // category, 0 favorites, 1 register dialog, 2 login dialog, 3 logout.
                closeButton.setOnClickListener(new MainPageClickListener(this.controller, 4));
                moviesMenuText.setOnClickListener(new MainPageClickListener(this.controller, 5));
                seriesMenuText.setOnClickListener(new MainPageClickListener(this.controller, 6));
                animesMenuText.setOnClickListener(new MainPageClickListener(this.controller, 7));
                // Each ExpandToggleListener toggles its own section, and the mode number does not
                // change its behaviour.
                platformInfoText.setOnClickListener(new ExpandToggleListener(platformExpandableLayout, 1));
                animeTypeText.setOnClickListener(new ExpandToggleListener(animeTypeLayout, 2));
                profileBtnText.setOnClickListener(new MainPageClickListener(this.controller, 0));
                registerBtn.setOnClickListener(new MainPageClickListener(this.controller, 1));
                loginBtn.setOnClickListener(new MainPageClickListener(this.controller, 2));
                logoutText.setOnClickListener(new MainPageClickListener(this.controller, 3));
                userLoginLayout.setOnClickListener(new ExpandToggleListener(expandableLayout, 0));
                // titleView is the see-all control. Enter in the search field and taps on the
                // field's end drawable trigger it through performClick.
                this.controller.titleView.setOnClickListener(new ItemClickListener(this.controller, searchView));
                break;
            case 4:
                // In the register form, the submit button validates and sends the three fields,
                // the hint switches to the login dialog (DialogButtonListener mode 1), and the
                // close button only dismisses.
                final EditText nameField = rootView.findViewById(R.id.registerUserNameEditText);
                final EditText emailField = rootView.findViewById(R.id.registerUserEmailEditText);
                final EditText passwordField = rootView.findViewById(R.id.registerUserPassEditText);
                final ImageButton closeRegisterBtn = rootView.findViewById(R.id.closeRegisterBtn);
                final Button registerUserBtn = rootView.findViewById(R.id.registerUserBtn);
                final TextView loginTextView = rootView.findViewById(R.id.loginHintBtn);
                registerUserBtn.setOnClickListener(new RegisterClickListener(this.controller, emailField, nameField, passwordField, dialog));
                loginTextView.setOnClickListener(new DialogButtonListener(this.controller, dialog, 1));
                closeRegisterBtn.setOnClickListener(new DismissClickListener(dialog, 1));
                break;
            default:
                // Any other mode is the login form. Its hint switches to the register dialog (mode
                // 0), and the forgot-password text uses MainPageClickListener's default branch
                // (mode 8) to open the reset page.
                final ImageButton closeButtonLogin = rootView.findViewById(R.id.closeLoginBtn);
                final EditText loginEmailField = rootView.findViewById(R.id.loginUserEmailEditText);
                final EditText loginPassField = rootView.findViewById(R.id.loginUserPassEditText);
                final Button loginUserBtn = rootView.findViewById(R.id.loginUserBtn);
                final TextView registerTextView = rootView.findViewById(R.id.registerHintBtn);
                final TextView passwordForget = rootView.findViewById(R.id.loginPasswordForget);
                closeButtonLogin.setOnClickListener(new DismissClickListener(dialog, 0));
                loginUserBtn.setOnClickListener(new LoginClickListener(this.controller, loginEmailField, loginPassField, dialog));
                registerTextView.setOnClickListener(new DialogButtonListener(this.controller, dialog, 0));
                passwordForget.setOnClickListener(new MainPageClickListener(this.controller, 8));
                break;
        }
    }

    @Override
    public void onBind(final FullScreenDialog dialog, final View rootView) {
        // JavaScript and DOM storage are enabled before loadUrl, so the first page load already
        // runs with them.
        final WebView forgotPassWebView = rootView.findViewById(R.id.forgotPassWebView);
        final WebSettings webSettings = forgotPassWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        Timber.d("RidU %s", this.controller.options.getOptions().getHost());
        // The host is read twice, once for the log and once here. The address is the host followed
        // by the lost-password path, with the same unencoded host again as redirect_to. Options
        // must be non-null, which MainPageClickListener checks before showing this dialog.
        final String host = this.controller.options.getOptions().getHost();
        forgotPassWebView.loadUrl(host + "/wp-login.php?action=lostpassword&redirect_to=" + host);
    }
}
