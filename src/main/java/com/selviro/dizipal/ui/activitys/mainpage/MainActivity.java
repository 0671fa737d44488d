/*
 * Hosts the main screen: a scrolling layout with a top bar, a fragment frame that starts with
 * HomeFragment, and a two-tab pager. onCreate checks that every needed view exists and wraps them
 * in ActivityMainBinding. It then wires FCM token fetching, ViewModel observers, fragment attach
 * events and click handlers, several of them through MainPageCallback with a mode number. The
 * public fields and the static URL strings are the state that other classes read or set. Back
 * presses and logo taps may replace this activity with a fresh instance instead of navigating
 * within it.
 */
package com.selviro.dizipal.ui.activitys.mainpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.category.Categories;

import adapter.MainPagerAdapter;
import app.category.CategoryMovieFragment;
import app.binding.ActivityMainBinding;
import app.mainpage.FragmentChangeListener;
import app.mainpage.MainPageCallback;
import app.mainpage.MainViewModel;
import app.mainpage.TabLabels;
import app.meta.HomeFragment;
import app.screens.DialogBinder;
import app.screens.HomeController;
import app.ui.LocalSettings;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

/**
 * Main Page of App with TabLayout
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
	
	
	/**
	 * Process-wide values read by AppUtils: decodeVideoUrl prefixes video paths with videoBaseUrl,
	 * and getRefererHeaders sends refererUrl as the Referer header. Both start empty, and this
	 * class does not assign them.
	 */
	public static String videoBaseUrl = "";
	public static String refererUrl = "";
	
	/**
	 * Stays null until it is assigned from outside this class; while it is null or holds no
	 * category, taps on the top menu do nothing.
	 */
	public Categories categories;
	public MainViewModel viewModel;
	public LocalSettings preferences;

    public ActivityMainBinding binding;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewModel = new ViewModelProvider(this).get(MainViewModel.class);
		// Inflated without a parent so the root can be checked and cast before it becomes the
		// content view.
		View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
		TextView bottomInfoText = ViewBindings.findChildViewById(rootView, R.id.mainBottomInfoText);
		LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, R.id.mainBottomLinear);
		TextView bottomTwitterText = ViewBindings.findChildViewById(rootView, R.id.mainBottomTwitterText);
		View bottomViewPagerLine = ViewBindings.findChildViewById(rootView, R.id.mainBottomViewPagerLine);
		FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.mainFrameLayout);
		TextView maxInfoText = ViewBindings.findChildViewById(rootView, R.id.mainMaxInfoText);
		ImageView topImage = ViewBindings.findChildViewById(rootView, R.id.mainPageTopImage);
		ImageButton topMenu = ViewBindings.findChildViewById(rootView, R.id.mainPageTopMenu);
		ImageView topLogo = ViewBindings.findChildViewById(rootView, R.id.mainPageToplogo);
		TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.mainTabLayout);
		ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.mainViewPager);

		// Every view of the layout is required
		int missingId = 0;
		// The checks run in a fixed order and report only the first missing view, so with both the
		// tab layout and the pager absent, the error names mainTabLayout.
		if (bottomInfoText == null) {
			missingId = R.id.mainBottomInfoText;
		} else if (bottomLinear == null) {
			missingId = R.id.mainBottomLinear;
		} else if (bottomTwitterText == null) {
			missingId = R.id.mainBottomTwitterText;
		} else if (bottomViewPagerLine == null) {
			missingId = R.id.mainBottomViewPagerLine;
		} else if (frameLayout == null) {
			missingId = R.id.mainFrameLayout;
		} else if (maxInfoText == null) {
			missingId = R.id.mainMaxInfoText;
		} else if (topImage == null) {
			missingId = R.id.mainPageTopImage;
		} else if (topMenu == null) {
			missingId = R.id.mainPageTopMenu;
		} else if (topLogo == null) {
			missingId = R.id.mainPageToplogo;
		} else if (tabLayout == null) {
			missingId = R.id.mainTabLayout;
		} else if (viewPager == null) {
			missingId = R.id.mainViewPager;
		}
		if (missingId != 0) {
			// getResourceName returns the full package:type/name form, so the message names the
			// missing view exactly.
			String resourceName = rootView.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		// The root must be a ScrollView; any other root type fails this cast with a
		// ClassCastException. The same object fills both the root slot and the scroll view slot of
		// the binding.
		ScrollView rootScrollView = (ScrollView) rootView;
		binding = new ActivityMainBinding(rootScrollView, bottomInfoText, bottomLinear, bottomTwitterText, bottomViewPagerLine,
				frameLayout, maxInfoText, topImage, topMenu, topLogo, rootScrollView, tabLayout, viewPager);
        setContentView(rootScrollView);

		preferences = new LocalSettings(this);
		// FCM topic structur
		if (!preferences.preferences.getBoolean(getString(R.string.fcm_topics_status), false)) {
			FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MainPageCallback(this, 0));
		}
		binding.topMenu.setOnClickListener(this);
		binding.bottomTwitterText.setOnClickListener(this);
		binding.topLogo.setOnClickListener(this);

		// Observe LiveData from ViewModel
       viewModel.optionsLiveData.observe(this, new MainPageCallback(this, 1));
       // Both observers are tied to this activity's lifecycle and share MainPageCallback; they are
       // told apart only by the mode numbers 1 and 2.
       viewModel.categoriesLiveData.observe(this, new MainPageCallback(this, 2));

		// Set main fragment
		HomeFragment fragment = new HomeFragment();
		// The home transaction goes on the back stack, so when no other entries exist, the first
		// back press pops HomeFragment out of the frame instead of closing the activity.
		getSupportFragmentManager().beginTransaction().replace(R.id.mainFrameLayout, fragment).addToBackStack(null).commit();

		// Initialize View pager and tab layout
        MainPagerAdapter pageAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // The adapter uses the activity's fragment manager, so pager pages appear in getFragments
        // alongside the frame's fragments, and onBackPressed scans that list.
        binding.viewPager.setAdapter(pageAdapter);
        // Two titles in pager order: movies first, series second.
        String[] tabTitles = new String[] {getString(R.string.movie),getString(R.string.serie)};
        // Setting tabLayout title meditor.
        new com.google.android.material.tabs.TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLabels(tabTitles,0)).attach();
		
		// Because commit only schedules the home transaction, this listener is already registered
		// when HomeFragment attaches.
		getSupportFragmentManager().addFragmentOnAttachListener(new FragmentChangeListener(this));

		TextView infoText = findViewById(R.id.mainMaxInfoText);
		TabLayout tabs = findViewById(R.id.mainTabLayout);
		View pagerLine = findViewById(R.id.mainBottomViewPagerLine);
		ViewPager2 pager = findViewById(R.id.mainViewPager);
		// AppUtils.hideMainViews hides these same four views, so these lines show them again on
		// each creation. The lookups return views that the binding already holds.
		infoText.setVisibility(View.VISIBLE);
		tabs.setVisibility(View.VISIBLE);
		pagerLine.setVisibility(View.VISIBLE);
		pager.setVisibility(View.VISIBLE);
	}

    @Override
    public void onBackPressed() {
        // Check if the CategoryMovieFragment is currently in the fragment manager
        boolean isCategoryMovieFragmentAdded = false;
        // The scan covers every fragment this manager holds, pager pages included, not just the
        // top one.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof CategoryMovieFragment) {
                isCategoryMovieFragmentAdded = true;
                break;
            }
        }

        // If CategoryMovieFragment is not added, handle back press normally
        if (!isCategoryMovieFragmentAdded) {
            // Get the number of entries in the fragment back stack
            // A null back stack counts as empty.
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();

            // If there are entries in the fragment back stack, pop the top of the stack
            if (backStackEntryCount != 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // popBackStack is asynchronous, so the pop takes effect after this method returns.
                fragmentManager.popBackStack();
            } else {
                // If the back stack is empty, let the back press dispatcher handle it
                getOnBackPressedDispatcher().onBackPressed();
            }
        } else {
            // If CategoryMovieFragment is added, restart the main page
            Intent intent = new Intent(this, MainActivity.class);
            // A fresh MainActivity replaces this one and starts again from HomeFragment, rather
            // than popping back to an earlier screen.
            startActivity(intent);
            finish();
        }
    }

	@Override
	public void onClick(View widget) {

		if (widget.getId() == binding.topMenu.getId()) {
			if (categories != null) {
				if (categories.getCategory() != null) {
					if (categories.getCategory() != null && !categories.getCategory().isEmpty()) {
						// The menu button is made invisible here, and nothing in this method shows
						// it again; HomeController receives the binding.
						binding.topMenu.setVisibility(View.INVISIBLE);
						HomeController homeController = new HomeController(MainActivity.this, this, binding, categories);
						// Full-screen, top-aligned and not cancelable, so back presses and taps
						// outside the dialog do not dismiss it.
						CustomDialog.show(MainActivity.this, R.layout.custom_dialog,
										  new DialogBinder(homeController, 0)).setCancelable(false).setAlign(BaseDialog.ALIGN.TOP)
								.setFullScreen(true).setCustomLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
																										   RelativeLayout.LayoutParams.WRAP_CONTENT));
					}
				}
			}
		} else if (widget.getId() == binding.bottomTwitterText.getId()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.twitter_url)));
			// A chooser is always shown, even when only one app can handle the link.
			startActivity(Intent.createChooser(intent, getString(R.string.select_app_intent)));
		} else if (widget.getId() == binding.topLogo.getId()) {
			// Same restart as a back press while CategoryMovieFragment is present: a new instance
			// is started and this one finishes.
			Intent intent = new Intent(MainActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}

	}
}
