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
}
