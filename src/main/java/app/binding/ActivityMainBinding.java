/*
 * Carries the views of one screen layout as final fields, all handed in at once by the
 * constructor; it finds, creates and changes no views itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_main, looked up by MainActivity. The root is the page's ScrollView
 * (mainScroolView), passed both as the root and as the scroll view.
 */
public final class ActivityMainBinding {
    /**
     * Typed as ScrollView, the same type as scrollView, so one object can fill both fields.
     */
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final TextView bottomInfoText;
    @NonNull
    public final LinearLayout bottomLinear;
    @NonNull
    public final TextView bottomTwitterText;
    /**
     * A plain View, so any view kind may fill it.
     */
    @NonNull
    public final View bottomViewPagerLine;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView maxInfoText;
    @NonNull
    public final ImageView topImage;
    /**
     * An ImageButton, which takes clicks and focus by default, unlike the ImageView fields.
     */
    @NonNull
    public final ImageButton topMenu;
    @NonNull
    public final ImageView topLogo;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Nothing in this class links it to viewPager.
     */
    @NonNull
    public final TabLayout tabLayout;
    /**
     * A ViewPager2 from AndroidX, distinct from the older ViewPager widget.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityMainBinding(@NonNull ScrollView rootView, @NonNull TextView bottomInfoText,
            @NonNull LinearLayout bottomLinear, @NonNull TextView bottomTwitterText,
            @NonNull View bottomViewPagerLine, @NonNull FrameLayout frameLayout,
            @NonNull TextView maxInfoText, @NonNull ImageView topImage, @NonNull ImageButton topMenu,
            @NonNull ImageView topLogo, @NonNull ScrollView scrollView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomInfoText = bottomInfoText;
        this.bottomLinear = bottomLinear;
        this.bottomTwitterText = bottomTwitterText;
        this.bottomViewPagerLine = bottomViewPagerLine;
        this.frameLayout = frameLayout;
        this.maxInfoText = maxInfoText;
        this.topImage = topImage;
        this.topMenu = topMenu;
        this.topLogo = topLogo;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
