/*
 * Stand-in for io.realm.RealmModel (Realm's native core runs only on Android; see Realm): the mark
 * of a class whose objects a Realm stores.
 */
package io.realm;

public interface RealmModel {
}
