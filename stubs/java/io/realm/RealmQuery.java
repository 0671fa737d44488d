/*
 * Stand-in for io.realm.RealmQuery (Realm's native core runs only on Android; see Realm): picks the
 * stored objects of one class whose fields meet every condition added.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        conditions.add(row -> Objects.equals(fieldValue(row, fieldName), value));
        return this;
    }

    /** The field's text holds value (case-sensitive). */
    public RealmQuery<E> contains(String fieldName, String value) {
        conditions.add(row -> {
            Object text = fieldValue(row, fieldName);
            return text != null && text.toString().contains(value);
        });
        return this;
    }

    /** The first match in the order stored, or null. */
    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, find());
    }

    private List<E> find() {
        realm.checkAllowQueriesOnUiThread();
        List<E> found = new ArrayList<>();
        for (RealmModel row : realm.table(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(row))) {
                found.add(clazz.cast(row));
            }
        }
        return found;
    }

    private Object fieldValue(Object row, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.", e);
        }
    }
}
