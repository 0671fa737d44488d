/*
 * Validates the login form and starts an asynchronous login. The email must be non-empty and match
 * Patterns.EMAIL_ADDRESS, and the password must be non-empty. Then ManagerAll's userLogin call is
 * enqueued, and LoginCallback handles the reply. Invalid input shows the error_register toast and
 * sends no request.
 */
package app.screens;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import retrofit2.Call;

import com.kongzue.dialog.v3.CustomDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.userregister.UserLogin;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.utils.AppUtils;

public final class LoginClickListener implements View.OnClickListener {

    public final HomeController controller;

    public final EditText emailField;

    public final EditText passwordField;

    public final CustomDialog dialog;

    public LoginClickListener(final HomeController controller, final EditText emailField, final EditText passwordField, final CustomDialog dialog) {
        this.controller = controller;

        this.emailField = emailField;

        this.passwordField = passwordField;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final String email = this.emailField.getText().toString();
        final String password = this.passwordField.getText().toString();
        // Text is not trimmed: a password made only of spaces passes, while an email with a
        // leading or trailing space fails the full-match pattern.
        if (!email.equals("") && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !password.equals("")) {
            final Call<UserLogin> userLoginCall = ManagerAll.getInstance().userLogin(email, password);
            // enqueue returns at once, and the dialog stays open until LoginCallback dismisses it.
            userLoginCall.enqueue(new LoginCallback(this.controller, this.dialog));
        } else {
            AppUtils.showErrorToast(this.controller.context.getString(R.string.error_register), this.controller.context);
        }
    }
}
