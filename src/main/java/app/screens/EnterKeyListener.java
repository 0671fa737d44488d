package app.screens;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

public final class EnterKeyListener implements View.OnKeyListener {

    public final HomeController controller;

    public final LinearLayout layout;

    public EnterKeyListener(final HomeController controller, final LinearLayout layout) {
        this.controller = controller;

        this.layout = layout;
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Enter's release acts like tapping the see-all view, but only while the search result
        // layout is visible. Returning false leaves the key to normal handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP && this.layout.getVisibility() == View.VISIBLE) {
            this.controller.titleView.performClick();
        }
        return false;
    }

}
