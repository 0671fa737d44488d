package app.ui;

/**
 * The owner of a favourite row's tap. FavoriteAdapter passes it to ItemClickListener kind 3,
 * which treats it as a TargetCallback of kind 2 or 3.
 */
public interface ResultCallback {
}
