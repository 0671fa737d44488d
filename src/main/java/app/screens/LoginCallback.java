/*
 * Handles the reply to a login request sent by LoginClickListener. A reply counts as success only
 * when HTTP succeeded, the body exists, its isSuccess() is true and it carries a user. In that
 * case the user is saved locally, the dialog is dismissed, a success toast is shown, and
 * MainActivity is started while the host is finished.
 */
package app.screens;

import android.content.Intent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.kongzue.dialog.v3.CustomDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.userregister.UserLogin;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;
import com.selviro.dizipal.utils.AppUtils;

import timber.log.Timber;

public class LoginCallback implements Callback<UserLogin> {
    public final HomeController controller;

    public final CustomDialog dialog;

    public LoginCallback(final HomeController controller, final CustomDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getUser() != null) {
            this.controller.helper.saveUser(response.body().getUser());
            this.dialog.doDismiss();
            AppUtils.showSuccessToast(this.controller.context.getString(R.string.success_login), this.controller.context);
            // Starting MainActivity and then finishing the host replaces the current screen with a
            // fresh MainActivity.
            this.controller.context.startActivity(new Intent(this.controller.context, MainActivity.class));
            this.controller.host.finish();
        } else {
            // A rejected login logs the raw network response and the call and shows error_login_sv. A failed
            // call uses error_login instead.
            Timber.d("LoginERR %s", response.raw().networkResponse());
            AppUtils.showErrorToast(this.controller.context.getString(R.string.error_login_sv), this.controller.context);
            Timber.d("LoginERR %s", call.request());
        }
    }

    @Override
    public void onFailure(Call<UserLogin> call, Throwable t) {
        Timber.d("ERRLogin %s", t.getMessage());
        AppUtils.showErrorToast(this.controller.context.getString(R.string.error_login), this.controller.context);
    }
}
