/*
 * Stand-in for io.realm.RealmObject (Realm's native core runs only on Android; see Realm): the base
 * of a stored model class.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The Realm holding this object; null while it is not stored. Never written to the file. */
    transient Realm realm;

    /** Removes this object from its Realm; inside a transaction only. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalArgumentException("This object was not added to the Realm.");
        }
        realm.delete(this);
    }
}
