package io.realm.internal;

import io.realm.RealmModel;
import io.realm.RealmObject;

/**
 * Stands for Realm's internal Util; a gives the model class behind a class.
 */
public class Util {
    /**
     * A generated proxy extends its model class, so a class whose superclass is neither Object nor
     * RealmObject is a proxy and its superclass is returned; any other class is returned as is.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> a(Class<? extends RealmModel> clazz) {
        Class<?> superclass = clazz.getSuperclass();
        if (!superclass.equals(Object.class) && !superclass.equals(RealmObject.class)) {
            return (Class<? extends RealmModel>) superclass;
        }
        return clazz;
    }
}
