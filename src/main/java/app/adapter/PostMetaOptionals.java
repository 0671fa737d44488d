package app.adapter;

import com.selviro.dizipal.models.PostMetaItem;

import java.util.Optional;

public final class PostMetaOptionals {

    /**
     * orElse builds a new PostMetaItem on every call, even when the Optional already holds a
     * value. The result is typed Object because the Optional is raw.
     */
    public static Object orNewPostMetaItem(Optional optional) {
        return optional.orElse(new PostMetaItem());
    }

    /**
     * The same default, typed: an empty Optional gives a new PostMetaItem whose value is null.
     */
    public static PostMetaItem unwrap(Optional<PostMetaItem> optional) {
        return (PostMetaItem) orNewPostMetaItem(optional);
    }
}
