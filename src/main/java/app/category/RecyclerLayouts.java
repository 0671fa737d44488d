/*
 * Static helper that gives a RecyclerView a staggered grid layout manager with the given span
 * count and orientation.
 */
package app.category;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class RecyclerLayouts {

    public static void applyStaggeredLayout(int spanCount, int orientation, RecyclerView recycler) {
        recycler.setLayoutManager(new StaggeredGridLayoutManager(spanCount, orientation));
    }
}
