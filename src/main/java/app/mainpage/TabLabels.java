package app.mainpage;

/**
 * Stores the passed titles array itself, not a copy, along with its position.
 */
public final class TabLabels implements com.google.android.material.tabs.c_2.b_2 {
    public final int position;
    public final String[] titles;

    public TabLabels(String[] strings, int i) {
        this.position = i;
        this.titles = strings;
    }
}
