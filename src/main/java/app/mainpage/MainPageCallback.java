/*
 * One listener class whose behaviour is chosen by mode, serving as both a Task listener and a
 * LiveData observer for the main activity. As a task listener, mode 0 subscribes to the FCM topic
 * "dizipal" once its task succeeds and chains a mode 3 listener. That listener then records the
 * successful subscription in preferences. As an observer, mode 1 handles Options and any other
 * mode handles Categories. The caller must therefore pass the mode that matches the observed
 * LiveData, or the cast throws.
 */
package app.mainpage;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ui.LocalSettings;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import com.bumptech.glide.request.RequestOptions;

import timber.log.Timber;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class MainPageCallback implements OnCompleteListener, Observer {
    public final MainActivity activity;
    public final int mode;

    public MainPageCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    FirebaseMessaging.getInstance().subscribeToTopic("dizipal").addOnCompleteListener(new MainPageCallback(activity, 3));
                    return;
                }

                // A failed mode 0 task is only logged, and the topic subscription is not
                // attempted.
                Timber.d("SubsExp %s", task.getException().getLocalizedMessage());
                return;
            default:
                if (!task.isSuccessful()) {
                    Timber.d("SubsFailed");
                    return;
                }
                // Success
                LocalSettings settings = activity.preferences;
                settings.preferences.edit().putBoolean(settings.context.getString(R.string.fcm_topics_status), true).apply();
                Timber.d("Subs Success");
                return;
        }
    }

    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 1:
                Options options = (Options) data;
                if (!options.isSuccess()) {
                    return;
                }

                // header image
                String headerUrl     = options.getOptions().getHeaderImage();
                ImageView headerImage = activity.findViewById(R.id.mainPageTopImage);
                com.bumptech.glide.Glide.with(activity).load(headerUrl).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().override(800, 800)).into(headerImage);

                Matrix m = new Matrix();
                // Scales by 1.2 around the point (1400, -250), so the image's top-left corner (0,
                // 0) moves to (1400 - 1.2*1400, -250 + 1.2*250) = (-280, 50).
                m.postScale(1.20f, 1.20f, 1400f, -250f);
                headerImage.setImageMatrix(m);

                // comment
                activity.binding.bottomInfoText.setText(options.getOptions().getComment());
                // These are static fields of MainActivity, so they outlive this activity instance
                // and are overwritten on every new Options delivery.
                MainActivity.videoBaseUrl = options.getOptions().getCustomUlr();
                MainActivity.refererUrl   = options.getOptions().getReferer();
                return;
            default:
                Categories categories = (Categories) data;
                // An unsuccessful or empty category list leaves both the stored categories and the
                // menu's visibility untouched.
                if (categories.isSuccess() && !categories.getCategory().isEmpty()) {
                    activity.categories = categories;
                    activity.binding.topMenu.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
