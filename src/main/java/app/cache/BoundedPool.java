package app.cache;

import app.util.ObjectPool;

/**
 * Keeps up to maxPoolSize released objects and hands back the last one released first. Kind 1
 * refuses an object that is already in the pool; kind 0 (the layout solver's pools) skips that
 * check.
 */
public class BoundedPool<T> implements ObjectPool<T> {
    public final Object[] pool;
    public final int kind;
    public int size;

    public BoundedPool(int maxPoolSize, int kind) {
        this.pool = new Object[maxPoolSize];
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (size == 0) {
            return null;
        }
        size--;
        T instance = (T) pool[size];
        pool[size] = null;
        return instance;
    }

    @Override
    public boolean release(T instance) {
        if (kind == 1) {
            for (int i = 0; i < size; i++) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
        }
        if (size < pool.length) {
            pool[size++] = instance;
            return true;
        }
        return false;
    }
}
