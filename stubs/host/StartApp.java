/*
 * Runs the app under Robolectric from its splash screen: waits until SplashActivity starts another
 * activity, builds MainActivity from that intent, idles the main looper four seconds for network
 * answers, draws the window to target/start.png, then prints non-empty texts depth first, skipping
 * any view that is not visible, along with its children.
 */
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selviro.dizipal.TestApi;
import com.selviro.dizipal.ui.activitys.SplashActivity;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Stand-in for the Android device that hosts the app (the README's start command): it starts the
 * API stand-in, launches SplashActivity, follows the intent it starts to MainActivity, waits for
 * the main page's content, saves a screenshot to target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in at " + TestApi.SERVER.url());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApi.waitFor(() -> Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                Shadows.shadowOf(splash).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        long settle = System.currentTimeMillis() + 4000;
        TestApi.waitFor(() -> System.currentTimeMillis() > settle);
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main page (" + main.getClass().getSimpleName() + ") shows:");
        print(root);
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
