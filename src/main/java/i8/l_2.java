package i8;

import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands for Realm's RealmProxyMediator: the model classes of a schema and, for each, its table
 * name, schema info, column info and new objects. a creates column info, b and c find a class by
 * name, d gives the expected schema infos, f the model classes, g and h the table name, i tells an
 * embedded class, j makes an object, k tells whether the bytecode transformer ran.
 */
public abstract class l_2 {
    public abstract c_2 a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public <T extends RealmModel> Class<T> b(String className) {
        return c(className);
    }

    public abstract <T extends RealmModel> Class<T> c(String className);

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d();

    public abstract Set<Class<? extends RealmModel>> f();

    // A proxy class is named after the model class it extends.
    public String g(Class<? extends RealmModel> clazz) {
        return h(Util.a(clazz));
    }

    public abstract String h(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> boolean i(Class<E> clazz);

    public abstract <E extends RealmModel> E j(Class<E> clazz, Object baseRealm, m_2 row, c_2 columnInfo,
                                               boolean acceptDefaultValue, List<String> excludeFields);

    public boolean k() {
        return false;
    }
}
