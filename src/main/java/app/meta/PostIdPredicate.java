package app.meta;

import com.selviro.dizipal.models.PostDetailsItem;

import java.util.function.Predicate;

/**
 * Matches the post details whose ID equals the given id.
 */
public final class PostIdPredicate implements Predicate<PostDetailsItem> {
    public final int id;

    public PostIdPredicate(int id) {
        this.id = id;
    }

    @Override
    public boolean test(PostDetailsItem item) {
        return item.getID() == id;
    }
}
