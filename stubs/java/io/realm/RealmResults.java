/*
 * Stand-in for io.realm.RealmResults (Realm's native core runs only on Android; see Realm): the
 * objects a query found, as a list.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Removes every found object from the Realm, inside a transaction; false if there were none. */
    public boolean deleteAllFromRealm() {
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            realm.delete((RealmObject) row);
        }
        rows.clear();
        return true;
    }
}
