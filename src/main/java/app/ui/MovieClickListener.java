/*
 * Single-method callback that receives the selected MovieListItem.
 */
package app.ui;

import com.selviro.dizipal.models.categorymov.MovieListItem;

public interface MovieClickListener {
    void onMovieClick(MovieListItem movie);
}
