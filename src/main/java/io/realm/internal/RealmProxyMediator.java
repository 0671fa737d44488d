package io.realm.internal;

import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands for Realm's RealmProxyMediator: the model classes of a schema and, for each, its table
 * name, schema info, column info and new objects. a creates column info, b and getClazzImpl find a
 * class by name, d gives the expected schema infos, getModelClasses the model classes, g and
 * getSimpleClassNameImpl the table name, i tells an embedded class, j makes an object, k tells
 * whether the bytecode transformer ran.
 */
public abstract class RealmProxyMediator {
    public abstract ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public <T extends RealmModel> Class<T> b(String className) {
        return getClazzImpl(className);
    }

    public abstract <T extends RealmModel> Class<T> getClazzImpl(String className);

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d();

    public abstract Set<Class<? extends RealmModel>> getModelClasses();

    // A proxy class is named after the model class it extends.
    public String g(Class<? extends RealmModel> clazz) {
        return getSimpleClassNameImpl(Util.a(clazz));
    }

    public abstract String getSimpleClassNameImpl(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> boolean i(Class<E> clazz);

    public abstract <E extends RealmModel> E j(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                               boolean acceptDefaultValue, List<String> excludeFields);

    public boolean k() {
        return false;
    }
}
