package app.screens;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selviro.dizipal.R;
import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives MainActivity against the API stand-in: the page with its categories loaded, its menu
 * dialog, rows of a list and the screen shown in mainFrameLayout.
 */
public final class MenuDriver {

    private MenuDriver() {
    }

    /** Starts the main page (from the intent, if one is given) and waits for the menu button. */
    public static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View menuButton = activity.findViewById(R.id.mainPageTopMenu);
        TestApi.waitFor(() -> menuButton.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Taps the menu button and returns the menu dialog. */
    public static Dialog open(MainActivity activity) {
        activity.findViewById(R.id.mainPageTopMenu).performClick();
        TestApi.waitFor(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    /** The row shown at the position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        TestApi.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a fragment of the type in mainFrameLayout and returns it. */
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        TestApi.waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameLayout));
    }
}
