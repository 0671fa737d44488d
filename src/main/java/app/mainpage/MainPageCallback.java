package app.mainpage;

import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.p_2;

import app.ui.LocalSettings;

import cache.CacheStrategy;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selviro.dizipal.R;
import com.selviro.dizipal.models.Options;
import com.selviro.dizipal.models.category.Categories;
import com.selviro.dizipal.ui.activitys.mainpage.MainActivity;

import imaging.ImageOptions;

import logging.AppLog;

import tasks.TaskCompleteListener;
import tasks.TaskResult;

import topics.TopicContinuation;

/**
 * One class serves several callbacks, selected by mode. For tasks, 0 starts the topic chain and
 * any other mode records the result. For data, 1 handles Options and any other mode handles
 * Categories.
 */
public final class MainPageCallback implements TaskCompleteListener, p_2 {
    public final MainActivity activity;
    public final int mode;

    public MainPageCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSubscriptionResult(TaskResult task) {
        switch (mode) {
            case 0:
                if (task.isSuccessful()) {
                    // The chained result comes back to a new callback with mode 3, which falls
                    // into the default branch.
                    FirebaseMessaging.c().i.chain(new TopicContinuation("dizipal", 2)).addCompletionListener(new MainPageCallback(activity, 3));
                    return;
                }

                // Assumes a failed task always carries an exception.
                AppLog.logger.log("SubsExp %s", task.getException().getLocalizedMessage());
                return;
            default:
                if (!task.isSuccessful()) {
                    AppLog.logger.log("SubsFailed");
                    return;
                }
                // Success
                LocalSettings settings = activity.preferences;
                settings.prefs.edit().putBoolean(settings.context.getString(R.string.fcm_topics_status), true).apply();
                AppLog.logger.log("Subs Success");
                return;
        }
    }

    @Override
    public void c(Object data) {
        switch (mode) {
            case 1:
                // The cast relies on mode matching the data type, so a mismatched mode throws
                // ClassCastException.
                Options options = (Options) data;
                if (!options.isSuccess()) {
                    return;
                }

                // header image
                String headerUrl     = options.getOptions().getHeaderImage();
                ImageView headerImage = activity.findViewById(R.id.mainPageTopImage);
                ((com.bumptech.glide.h_2) com.bumptech.glide.b_2.b(activity).j.b(activity).n(headerUrl).f(CacheStrategy.PRESET)).b(new ImageOptions().withSize(800, 800)).A(headerImage);

                Matrix m = new Matrix();
                // Scales by 1.2 around the pivot (1400, -250). A point 100 px right of the pivot
                // moves to 120 px. The matrix only has an effect when the ImageView's scale type
                // is MATRIX.
                m.postScale(1.20f, 1.20f, 1400f, -250f);
                headerImage.setImageMatrix(m);

                // comment
                activity.binding.commentView.setText(options.getOptions().getComment());
                // These are static fields, so the values are shared by every MainActivity and
                // outlive this one.
                MainActivity.videoBaseUrl = options.getOptions().getCustomUlr();
                MainActivity.refererUrl   = options.getOptions().getReferer();
                return;
            default:
                Categories categories = (Categories) data;
                // The view is shown only for a successful, non-empty list; otherwise its
                // visibility is left unchanged.
                if (categories.isSuccess() && !categories.getCategory().isEmpty()) {
                    activity.categories = categories;
                    activity.binding.categoriesView.setVisibility(View.VISIBLE);
                }
                return;
        }
    }
}
