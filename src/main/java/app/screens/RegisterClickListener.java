/*
 * Validates the register form and starts an asynchronous registration. The email must be non-empty
 * and match Patterns.EMAIL_ADDRESS, and the user name and password must be non-empty. Then
 * ManagerAll's userRegister call is enqueued with RegisterCallback. Failing input shows
 * error_register and sends no request.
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

public final class RegisterClickListener implements View.OnClickListener {

    public final HomeController controller;

    public final EditText emailField;

    public final EditText nameField;

    public final EditText passwordField;

    public final CustomDialog dialog;

    public RegisterClickListener(final HomeController controller, final EditText emailField, final EditText nameField, final EditText passwordField, final CustomDialog dialog) {
        this.controller = controller;

        this.emailField = emailField;

        this.nameField = nameField;

        this.passwordField = passwordField;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        final String email = this.emailField.getText().toString();
        final String username = this.nameField.getText().toString();
        final String password = this.passwordField.getText().toString();
        // Fields are not trimmed: a user name made of spaces passes, while leading or trailing
        // spaces make the email fail the full-match pattern.
        if (!email.equals("") && Patterns.EMAIL_ADDRESS.matcher(email).matches() && !username.equals("") && !password.equals("")) {
            // The argument order differs from the form's field order: email, password, then user
            // name.
            final Call<UserLogin> userLoginCall = ManagerAll.getInstance().userRegister(email, password, username);
            userLoginCall.enqueue(new RegisterCallback(this.controller, this.dialog));
        } else {
            AppUtils.showErrorToast(this.controller.context.getString(R.string.error_register), this.controller.context);
        }
    }
}
