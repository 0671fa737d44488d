/*
 * Makes a tap on the search field's end drawable act like a tap on the controller's see-all view,
 * but only while the result layout is visible. Returning false lets the field still handle the
 * touch itself.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class SearchTouchListener implements View.OnTouchListener {

    public final HomeController controller;

    public final EditText textField;

    public final LinearLayout resultLayout;

    public SearchTouchListener(final HomeController controller, final EditText textField, final LinearLayout resultLayout) {
        this.controller = controller;

        this.textField = textField;

        this.resultLayout = resultLayout;
    }

    /**
     * The field needs an end drawable: without one, getCompoundDrawablesRelative()[2] is null and
     * getBounds throws NullPointerException.
     */
    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // a tap on the end drawable of the search field
        if (event.getAction() == MotionEvent.ACTION_UP && event.getRawX() >= (this.textField.getRight() - this.textField.getCompoundDrawablesRelative()[2].getBounds().width()) && this.resultLayout.getVisibility() == View.VISIBLE) {
            this.controller.titleView.performClick();
        }
        return false;
    }
}
