package app.realm.schema;

import i8.c_2;
import i8.l_2;
import i8.m_2;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.RealmModel;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Exposes only a subset of the delegate's model classes.
 */
public class FilteredSchemaMediator extends l_2
{
    public final l_2 delegate;
    public final Set<Class<? extends RealmModel>> allowedClasses;

    // When allow is false only the given classes are kept, otherwise every class except the given ones
    public FilteredSchemaMediator(l_2 delegate, Collection<Class<? extends RealmModel>> classes, boolean allow)
    {
        this.delegate = delegate;
        Set<Class<? extends RealmModel>> allowed = new HashSet<>();
        // With a null delegate no class is allowed, and k() gives true.
        if (delegate != null)
        {
            Set<Class<? extends RealmModel>> modelClasses = delegate.f();
            if (!allow)
            {
                for (Class<? extends RealmModel> clazz : classes)
                    if (modelClasses.contains(clazz))
                        allowed.add(clazz);
            }
            else
            {
                for (Class<? extends RealmModel> clazz : modelClasses)
                    if (!classes.contains(clazz))
                        allowed.add(clazz);
            }
        }
        // The set cannot be changed, and f() returns it as is.
        allowedClasses = Collections.unmodifiableSet(allowed);
    }

    @Override
    public c_2 a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo)
    {
        checkClass(clazz);
        return delegate.a(clazz, schemaInfo);
    }

    @Override
    public <T extends RealmModel> Class<T> c(String className)
    {
        return delegate.b(className);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d()
    {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemaInfoMap = new HashMap<>();
        // The delegate's full map is read and only allowed classes are copied into a new map.
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegate.d().entrySet())
            if (allowedClasses.contains(entry.getKey()))
                objectSchemaInfoMap.put(entry.getKey(), entry.getValue());
        return objectSchemaInfoMap;
    }

    @Override
    public <E extends RealmModel> E j(Class<E> clazz, Object baseRealm, m_2 row, c_2 columnInfo,
                                boolean acceptDefaultValue, List<String> excludeFields)
    {
        checkClass(clazz);
        return delegate.j(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> f()
    {
        return allowedClasses;
    }

    @Override
    public String h(Class<? extends RealmModel> clazz)
    {
        checkClass(clazz);
        return delegate.g(clazz);
    }

    @Override
    public <E extends RealmModel> boolean i(Class<E> clazz)
    {
        checkClass(Util.a(clazz));
        return delegate.i(clazz);
    }

    @Override
    public boolean k()
    {
        return delegate == null || delegate.k();
    }

    public final void checkClass(Class<? extends RealmModel> clazz)
    {
        // Calls for classes outside the subset raise IllegalArgumentException before the delegate
        // is used.
        if (!allowedClasses.contains(clazz))
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
    }
}
