/*
 * Holds the main screen's shared UI state and actions: the binding, the categories, a favorites
 * store, three reusable dialog binders and the options fetched from the server. Construction
 * starts an asynchronous options request, and OptionsCallback writes options back later, so
 * options can be null at first. The other methods swap fragments into the main frame and open or
 * dismiss the login and register dialogs.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.restapi.ManagerAll;

import app.binding.ActivityMainBinding;
import app.ui.RealmFavoriteStore;

import androidx.appcompat.app.AppCompatActivity;

public class HomeController
{
    /**
     * Built once with codes 1, 2 and 3 and then shared. SearchCallback hands thirdListener to each
     * SearchKeyAdapter it creates.
     */
    public final DialogBinder firstListener, secondListener, thirdListener;

    public final Context context;
    public final AppCompatActivity host;
    public final ActivityMainBinding binding;
    public final Categories categories;
    public final RealmFavoriteStore helper;

    public CustomDialog dialog;

    /**
     * Null until OptionsCallback receives a successful response with a body, so readers must allow
     * for null.
     */
    public Options options;

    public LinearLayout headerLayout;
    public TextView titleView;
    
    public HomeController(Context context, AppCompatActivity host, ActivityMainBinding binding, Categories categories)
    {
        this.firstListener = new DialogBinder(this, 1);
        this.secondListener = new DialogBinder(this, 2);
        this.thirdListener = new DialogBinder(this, 3);
        this.context = context;
        this.host = host;
        this.binding = binding;
        this.categories = categories;
        this.helper = new RealmFavoriteStore();
        
        // Runs asynchronously, so the constructor returns before options is set. A failed or empty
        // reply is re-requested instead of leaving options unset for good.
        ManagerAll.getInstance().getOptions().enqueue(new OptionsCallback(this));
    }

    public static void hideLayout(HomeController controller, LinearLayout layout)
    {
        // The controller argument is not used. Only the layout's visibility changes, to GONE, so
        // it also takes no space.
        layout.setVisibility(View.GONE);
    }

    public final void showFragment(Fragment fragment, Bundle args)
    {
        FragmentManager fragmentManager = host.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The arguments are attached before the transaction commits, so the fragment has them when
        // it is created.
        fragment.setArguments(args);
        fragmentTransaction.replace(R.id.mainFrameLayout, fragment);
        // Adding to the back stack lets the back button bring back the fragment that was replaced.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Requires dialog to have been assigned; the menu button is shown again after the
     * dismissal.
     */
    public final void dismissDialog()
    {
        dialog.doDismiss();
        binding.topMenu.setVisibility(View.VISIBLE);
    }

    public final void showLoginDialog()
    {
        // Uses binder code 5 with the login layout. The dialog cannot be cancelled, so it closes
        // only from code, and it wraps its content instead of filling the screen.
        CustomDialog.show(host, R.layout.custom_login, new DialogBinder(this, 5))
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCancelable(false)
            .setFullScreen(false)
            .setCustomLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public final void showRegisterDialog()
    {
        // Same setup as the login dialog, but with the register layout and binder code 4.
        CustomDialog.show(host, R.layout.custom_register, new DialogBinder(this, 4))
            .setAlign(BaseDialog.ALIGN.DEFAULT)
            .setCancelable(false)
            .setFullScreen(false)
            .setCustomLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
