package io.realm.internal;

/**
 * Stands for Realm's Capabilities of the current thread: a tells whether change notifications can
 * be delivered here, b throws IllegalStateException, its message led by the given prefix, when not.
 */
public interface Capabilities {
    boolean a();

    void b(String exceptionMessagePrefix);
}
