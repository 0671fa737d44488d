package app.screens;

import android.content.Intent;

import ba.a0_2;
import ba.b_2;
import ba.d_2;

import com.kongzue.dialog.v3.CustomDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.userregister.UserLogin;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;
import com.selviro.dizipal.utils.AppUtils;

import ea.a_2;

public class RegisterCallback implements d_2<UserLogin> {
    public final HomeController controller;

    public final CustomDialog dialog;

    public RegisterCallback(final HomeController controller, final CustomDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void b(b_2<UserLogin> call, a0_2<UserLogin> response) {
        // Needs response.a(), a non-null b whose isSuccess() is true, and a non-null user.
        // Anything else shows the server error toast and leaves the dialog open.
        if (response.a() && response.b != null && response.b.isSuccess() && response.b.getUser() != null) {
            // The app restarts only after the user is saved locally. If saving fails, the dialog
            // stays open with no toast, only a log line.
            if (this.controller.helper.saveUser(response.b.getUser())) {
                this.dialog.doDismiss();
                AppUtils.showSuccessToast(this.controller.context.getString(R.string.success_register), this.controller.context);
                this.controller.context.startActivity(new Intent(this.controller.context, MainActivity.class));
                this.controller.host.finish();
            } else {
                a_2.a.b("ERR : Local db not save data !", new Object[0]);
            }
        } else {
            AppUtils.showErrorToast(this.controller.context.getString(R.string.error_register_server), this.controller.context);
        }
    }

    @Override
    public void a(b_2<UserLogin> call, Throwable t) {
        // A failed call shows the same text as a rejected registration.
        a_2.a.b("RegisterERR %s", t.getMessage());
        AppUtils.showErrorToast(this.controller.context.getString(R.string.error_register_server), this.controller.context);
    }
}
