package com.selviro.dizipal.utils;

import android.app.Activity;

/**
 * The names the category screen uses for AppUtils' main page helpers.
 */
public class ActivityUtils {

    // Hides the main page's tabs and lists under a screen opened in mainFrameLayout
    public static void onScreenOpened(final Activity activity) {
        AppUtils.hideMainViews(activity);
    }

    // Scrolls the main page back to the top after a page change
    public static void onPageChanged(final Activity activity) {
        AppUtils.scrollToTop(activity);
    }
}
