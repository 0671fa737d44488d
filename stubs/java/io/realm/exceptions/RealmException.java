/*
 * Stand-in for io.realm.exceptions.RealmException (Realm's native core runs only on Android; see
 * io.realm.Realm): a Realm that cannot do what it is asked.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
