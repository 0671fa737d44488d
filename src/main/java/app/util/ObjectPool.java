package app.util;

/**
 * A pool of reusable objects: acquire gives one back or null when empty, release offers one for
 * reuse and tells whether the pool took it.
 */
public interface ObjectPool<T> {
    T acquire();

    boolean release(T instance);
}
