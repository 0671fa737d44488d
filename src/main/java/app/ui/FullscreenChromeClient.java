/*
 * Shows a WebView's fullscreen content by laying the supplied view over the activity's decor view,
 * changing the system UI flags and forcing landscape. When the content is hidden, it restores the
 * earlier flags and orientation. onShowCustomView saves state into fields that onHideCustomView
 * reads back, so the two calls must alternate. A second show while one is active only hides the
 * current view.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.selviro.dizipal.R;

public class FullscreenChromeClient extends WebChromeClient {
    public final Activity _activity;
    public int _originalOrientation;
    public int _originalSystemUiVisibility;
    public View customView;
    public CustomViewCallback customViewCallback;

    public FullscreenChromeClient(Activity activity) {
        this._activity = activity;
    }

    public Bitmap getDefaultVideoPoster() {
        // No poster bitmap is decoded unless a custom view is currently shown.
        if (this.customView == null) {
            return null;
        }
        return BitmapFactory.decodeResource(this._activity.getResources(), R.drawable.video_poster);
    }

    public void onHideCustomView() {
        ((FrameLayout) this._activity.getWindow().getDecorView()).removeView(this.customView);
        this.customView = null;
        this._activity.getWindow().getDecorView().setSystemUiVisibility(this._originalSystemUiVisibility);
        this._activity.setRequestedOrientation(this._originalOrientation);
        // Relies on onShowCustomView having stored the callback first. The callback is cleared
        // afterwards so that the next show starts fresh.
        this.customViewCallback.onCustomViewHidden();
        this.customViewCallback = null;
    }

    public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
        if (this.customView != null) {
            onHideCustomView();
            return;
        }
        this.customView = paramView;
        this._originalSystemUiVisibility = this._activity.getWindow().getDecorView().getSystemUiVisibility();
        this._originalOrientation = this._activity.getRequestedOrientation();
        this.customViewCallback = paramCustomViewCallback;
        FrameLayout frameLayout = (FrameLayout) this._activity.getWindow().getDecorView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(this.customView, layoutParams);
        // Applied only after the original flags were saved, so that hiding can restore them.
        this._activity.getWindow().getDecorView().setSystemUiVisibility(3846);
        this._activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
