/*
 * Drives the main page's menu dialog on Robolectric through register, login, logout and the
 * forgot-password page. Each test checks toasts, whether the dialog stays open, and the user saved
 * in RealmFavoriteStore. A successful register, login or logout makes the page start a fresh
 * MainActivity and finish itself. restarted waits for that start, checks it and launches the new
 * page, so later menu checks read the new page and not the finishing one. Failed attempts must
 * leave the dialog showing and start nothing.
 */
package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.restapi.ManagerAll;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import app.ui.RealmFavoriteStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, login, logout, the profile name and the forgot-password page, from the menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reading TestApi.SERVER while this class initializes runs TestApi's static initialization
     * before any test body.
     */
    private static final Object API = TestApi.SERVER;

    /**
     * Each dialog field is found by id in the dialog, not the activity, because the forms live in
     * separate dialog windows.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(MainActivity activity, int id) {
        return activity.getString(id);
    }

    /** Waits for the page to restart itself and starts the new one. */
    private static MainActivity restarted(MainActivity activity) {
        // The restart follows an asynchronous answer, so this polls until the activity has queued
        // a start instead of reading it at once.
        TestApi.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Building from the captured intent keeps whatever extras the page put on its own restart.
        return MenuDriver.start(intent);
    }

    @Test
    public void registerSavesTheUserAndTheMenuThenShowsItsName() {
        MainActivity activity = MenuDriver.start(null);
        MenuDriver.open(activity).findViewById(R.id.registerBtn).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        type(register, R.id.registerUserNameEditText, "yeniuye");
        // nanoTime gives each run a different address, so a repeated run does not send one already
        // used.
        type(register, R.id.registerUserEmailEditText, "yeni" + System.nanoTime() + "@example.com");
        type(register, R.id.registerUserPassEditText, "sifre123");
        register.findViewById(R.id.registerUserBtn).performClick();

        // The new page is used for the menu because the old activity is finishing by now.
        MainActivity page = restarted(activity);
        assertFalse(register.isShowing());
        assertEquals(text(activity, R.string.success_register), ShadowToast.getTextOfLatestToast());
        Dialog menu = MenuDriver.open(page);
        // Logged in, the profile section shows and the login/register section is gone, with the
        // name typed at registration.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.isUserLoginLinear).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.loginRegisterLinear).getVisibility());
        assertEquals("yeniuye", ((TextView) menu.findViewById(R.id.profileUserName)).getText().toString());
    }

    @Test
    public void aMalformedEmailIsRefusedBeforeAnyCall() throws Exception {
        MainActivity activity = MenuDriver.start(null);
        MenuDriver.open(activity).findViewById(R.id.registerBtn).performClick();
        Dialog register = ShadowDialog.getLatestDialog();
        type(register, R.id.registerUserNameEditText, "hatali");
        // The address has no '@', which is what this test relies on to fail the check.
        type(register, R.id.registerUserEmailEditText, "hatali.example.com");
        type(register, R.id.registerUserPassEditText, "sifre123");
        register.findViewById(R.id.registerUserBtn).performClick();

        // The toast comes at once, with no answer awaited, and the dialog stays.
        assertEquals(text(activity, R.string.error_register), ShadowToast.getTextOfLatestToast());
        // The dialog is not dismissed, so the user can correct the address.
        assertTrue(register.isShowing());
        // The stand-in would have registered that address; it knows no such user.
        assertFalse(ManagerAll.getInstance().userLogin("hatali.example.com", "sifre123").execute().body().isSuccess());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        MainActivity activity = MenuDriver.start(null);
        MenuDriver.open(activity).findViewById(R.id.loginBtn).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        type(login, R.id.loginUserEmailEditText, "demo@example.com");
        type(login, R.id.loginUserPassEditText, "yanlis");
        login.findViewById(R.id.loginUserBtn).performClick();
        // The login answer arrives later, so this waits for the error toast; Objects.equals
        // tolerates no toast having been shown yet.
        TestApi.waitFor(() -> Objects.equals(text(activity, R.string.error_login_sv), ShadowToast.getTextOfLatestToast()));
        assertTrue(login.isShowing());
        // A wrong password neither restarts the page nor stores a user.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNull(new RealmFavoriteStore().getUserRealm());

        // The same dialog is reused: only the password is retyped before the second attempt.
        type(login, R.id.loginUserPassEditText, "demo1234");
        login.findViewById(R.id.loginUserBtn).performClick();
        // The returned page is not needed, but the call still waits for and checks the restart.
        restarted(activity);
        assertFalse(login.isShowing());
        assertEquals(text(activity, R.string.success_login), ShadowToast.getTextOfLatestToast());
        assertEquals("demo@example.com", new RealmFavoriteStore().getUserRealm().getUserEmail());
    }

    @Test
    public void logoutClearsTheUserAndWithoutOneShowsTheError() throws Exception {
        MainActivity activity = MenuDriver.start(null);
        Dialog menu = MenuDriver.open(activity);
        // With no saved user, logout shows the error toast and leaves the menu open.
        menu.findViewById(R.id.logoutBtn).performClick();
        assertEquals(text(activity, R.string.error_logout), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isShowing());

        // Runs the login call directly and saves its user, so a user exists without going through
        // the login dialog.
        new RealmFavoriteStore().saveUser(ManagerAll.getInstance().userLogin("demo@example.com", "demo1234").execute().body().getUser());
        menu.findViewById(R.id.logoutBtn).performClick();
        assertFalse(menu.isShowing());
        assertEquals(text(activity, R.string.success_logout), ShadowToast.getTextOfLatestToast());
        assertNull(new RealmFavoriteStore().getUserRealm());
        // Logout restarts the page; on the new page the menu offers login and register again.
        Dialog after = MenuDriver.open(restarted(activity));
        assertEquals(View.VISIBLE, after.findViewById(R.id.loginRegisterLinear).getVisibility());
    }

    @Test
    public void forgotPasswordOpensTheLostPasswordPageOfTheOptionsHost() {
        MainActivity activity = MenuDriver.start(null);
        MenuDriver.open(activity).findViewById(R.id.loginBtn).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        View forgot = login.findViewById(R.id.loginPasswordForget);
        // The click listener is reached through the view's shadow to get at its controller, whose
        // options field is visible from this package.
        HomeController controller = ((MainPageClickListener) shadowOf(forgot).getOnClickListener()).controller;
        // The forgot-password page's address comes from the loaded options, so the click is made
        // only once they are present.
        TestApi.waitFor(() -> controller.options != null);
        forgot.performClick();

        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // The dialog's title view is the platform's android.R.id.title, filled from the
        // forget_password string.
        assertEquals(text(activity, R.string.forget_password), ((TextView) page.findViewById(android.R.id.title)).getText().toString());
        WebView web = page.findViewById(R.id.forgotPassWebView);
        assertEquals("https://www.example.com/wp-login.php?action=lostpassword&redirect_to=https://www.example.com",
                shadowOf(web).getLastLoadedUrl());
    }
}
