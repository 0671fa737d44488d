/*
 * Stand-in for io.realm.internal.RealmObjectProxy (Realm's native core runs only on Android; see
 * io.realm.Realm): the proxy subclass Realm generates for a model class. This store keeps the model
 * classes themselves, so it makes no proxies.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    /** Called from a model's constructor to tie the new proxy to the Realm that makes it. */
    void realm$injectObjectContext();
}
