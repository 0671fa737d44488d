/*
 * Routes clicks from the main menu dialog and the login form by a mode number fixed at
 * construction. Most modes dismiss the menu dialog through the controller and then open a fragment
 * or another dialog. Mode 3 logs out by deleting stored users, and any mode outside 0 to 7 opens
 * the forgot-password page in a full-screen dialog bound by DialogBinder.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.kongzue.dialog.v3.FullScreenDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.UserRealm;
import com.selviro.dizipal.models.category.CategoryItem;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;
import com.selviro.dizipal.utils.AppUtils;

import app.ui.RealmFavoriteStore;
import app.about.MoreSeriesFragment;
import app.category.CategoryFragment;
import app.settings.MoreMoviesFragment;
import app.list.FavoritesFragment;

import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmResults;

public final class MainPageClickListener implements View.OnClickListener {

    public final int mode;

    public final HomeController controller;

    public MainPageClickListener(final HomeController context, final int mode) {
        this.mode = mode;

        this.controller = context;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            // Modes 1 and 2 open the register or login dialog without dismissing the menu first.
            // The modes that show a fragment dismiss it before showing.
            case 0:
                this.controller.dismissDialog();
                this.controller.showFragment(new FavoritesFragment(), null);
                break;
            case 1:
                this.controller.showRegisterDialog();
                break;
            case 2:
                this.controller.showLoginDialog();
                break;
            case 3:
                final RealmFavoriteStore realmFavoriteStore = this.controller.helper;
                // Opens the profile realm, stores it on the helper, and then queries and deletes
                // inside one transaction, because Realm only allows deleteAllFromRealm inside a
                // write transaction.
                realmFavoriteStore.realm = realmFavoriteStore.openProfileRealm();
                realmFavoriteStore.realm.beginTransaction();
                final Realm realm = realmFavoriteStore.realm;
                final RealmResults<UserRealm> results = realm.where(UserRealm.class).findAll();
                boolean isLogin = false;
                // An empty result means no user was stored, which is reported with the
                // error_logout toast instead of a success.
                if (results.size() > 0) {
                    // deletes every stored user from the realm
                    results.deleteAllFromRealm();
                    isLogin = true;
                }
                realmFavoriteStore.realm.commitTransaction();
                // On success the dialog is closed and the host activity is replaced by a fresh
                // MainActivity.
                if (isLogin) {
                    this.controller.dismissDialog();
                    AppUtils.showSuccessToast(this.controller.context.getString(R.string.success_logout), this.controller.context);
                    this.controller.context.startActivity(new Intent(this.controller.context, MainActivity.class));
                    this.controller.host.finish();
                } else {
                    AppUtils.showErrorToast(this.controller.context.getString(R.string.error_logout), this.controller.context);
                }
                break;
            case 4:
                this.controller.dismissDialog();
                break;
            case 5:
                this.controller.dismissDialog();
                this.controller.showFragment(new MoreMoviesFragment(), null);
                break;
            case 6:
                this.controller.dismissDialog();
                this.controller.showFragment(new MoreSeriesFragment(), null);
                break;
            case 7:
                this.controller.dismissDialog();
                final Bundle bundle = new Bundle();
                // Builds the anime category by hand, with a fixed name, slug, term group 0 and
                // term id 18938, and passes it to CategoryFragment as the serialized "category"
                // argument.
                final CategoryItem animeCategory = new CategoryItem();
                animeCategory.setName("Anime");
                animeCategory.setSlug("anime");
                animeCategory.setTermGroup(0);
                animeCategory.setTermId(18938);
                bundle.putSerializable("category", animeCategory);
                this.controller.showFragment(new CategoryFragment(), bundle);
                break;
            default:
                // DialogBinder's full-screen onBind reads the host from options, so without
                // options the click does nothing. The mode 6 given here is not read by that
                // onBind.
                if (this.controller.options != null) {
                    FullScreenDialog.show(this.controller.host, R.layout.pass_webview, new DialogBinder(this.controller, 6)).setCancelButton(this.controller.context.getString(R.string.cancel)).setCancelable(true).setTitle(this.controller.context.getString(R.string.forget_password));
                }
                break;
        }
    }
}
