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

public class LoginCallback implements d_2<UserLogin> {
    public final HomeController controller;

    public final CustomDialog dialog;

    public LoginCallback(final HomeController controller, final CustomDialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void b(b_2<UserLogin> call, a0_2<UserLogin> response) {
        if (response.a() && response.b != null && response.b.isSuccess() && response.b.getUser() != null) {
            // The saveUser result is ignored here, so the dialog closes and the activity restarts
            // even if local saving failed.
            this.controller.helper.saveUser(response.b.getUser());
            this.dialog.doDismiss();
            AppUtils.showSuccessToast(this.controller.context.getString(R.string.success_login), this.controller.context);
            this.controller.context.startActivity(new Intent(this.controller.context, MainActivity.class));
            this.controller.host.finish();
        } else {
            // A rejected login logs response.a.h and the call and shows error_login_sv. A failed
            // call uses error_login instead.
            a_2.a.b("LoginERR %s", response.a.h);
            AppUtils.showErrorToast(this.controller.context.getString(R.string.error_login_sv), this.controller.context);
            a_2.a.b("LoginERR %s", call.a());
        }
    }

    @Override
    public void a(b_2<UserLogin> call, Throwable t) {
        a_2.a.b("ERRLogin %s", t.getMessage());
        AppUtils.showErrorToast(this.controller.context.getString(R.string.error_login), this.controller.context);
    }
}
