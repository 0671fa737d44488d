package app.adapter;

import com.selviro.dizipal.models.TermMetaItem;

import java.util.Optional;

public final class OptionalHelper {
    /**
     * Never returns null: an empty Optional yields a fresh TermMetaItem on every call.
     */
    public static Object orDefaultMeta(Optional o) {
        return o.orElse(new TermMetaItem());
    }
}
