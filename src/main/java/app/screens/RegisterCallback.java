/*
 * Handles the reply to a register request sent by RegisterClickListener. On success the returned
 * user must also be saved locally. Only then is the dialog dismissed, a success toast shown, and
 * MainActivity started in place of the host.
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

public class RegisterCallback implements Callback<UserLogin> {
    public final HomeController controller;

    public final CustomDialog dialog;

    public RegisterCallback(final HomeController controller, final CustomDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
        // Needs isSuccessful(), a non-null body whose isSuccess() is true, and a non-null user.
        // Anything else shows the server error toast and leaves the dialog open.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess() && response.body().getUser() != null) {
            // If saveUser returns false, only a debug log is written: no toast appears and the
            // dialog stays open.
            if (this.controller.helper.saveUser(response.body().getUser())) {
                this.dialog.doDismiss();
                AppUtils.showSuccessToast(this.controller.context.getString(R.string.success_register), this.controller.context);
                this.controller.context.startActivity(new Intent(this.controller.context, MainActivity.class));
                this.controller.host.finish();
            } else {
                Timber.d("ERR : Local db not save data !");
            }
        } else {
            AppUtils.showErrorToast(this.controller.context.getString(R.string.error_register_server), this.controller.context);
        }
    }

    @Override
    public void onFailure(Call<UserLogin> call, Throwable t) {
        Timber.d("RegisterERR %s", t.getMessage());
        AppUtils.showErrorToast(this.controller.context.getString(R.string.error_register_server), this.controller.context);
    }
}
