/*
 * Narrows one delegate mediator to a fixed subset of its model classes and forwards the remaining
 * calls to it. The constructor computes allowedClasses once from the delegate's class set. Methods
 * that take a class call checkClass before delegating, and d() drops schema entries outside the
 * subset. A null delegate gives an empty subset, and k() then reports true.
 */
package app.realm.schema;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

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

public class FilteredSchemaMediator extends RealmProxyMediator
{
    public final RealmProxyMediator delegate;
    /**
     * Always a subset of the delegate's model classes as read at construction. Later changes to
     * the passed collection do not affect it.
     */
    public final Set<Class<? extends RealmModel>> allowedClasses;

    // When allow is false only the given classes are kept, otherwise every class except the given ones
    public FilteredSchemaMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> classes, boolean allow)
    {
        this.delegate = delegate;
        Set<Class<? extends RealmModel>> allowed = new HashSet<>();
        if (delegate != null)
        {
            Set<Class<? extends RealmModel>> modelClasses = delegate.getModelClasses();
            if (!allow)
            {
                // Given classes that the delegate does not list are dropped. Example: with
                // delegate {A, B, C} and classes [B, D], allow false keeps {B} and allow true
                // keeps {A, C}.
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
        // The set cannot be changed, and getModelClasses() returns it as is.
        allowedClasses = Collections.unmodifiableSet(allowed);
    }

    @Override
    public ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo)
    {
        checkClass(clazz);
        // A class outside the subset gets an IllegalArgumentException from checkClass before the
        // delegate is reached.
        return delegate.a(clazz, schemaInfo);
    }

    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className)
    {
        // The name goes straight to the delegate's b without consulting allowedClasses.
        return delegate.b(className);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d()
    {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemaInfoMap = new HashMap<>();
        // Example: if the delegate's d() has A, B and C and only A and C are allowed, the result
        // holds A and C with the delegate's values.
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegate.d().entrySet())
            if (allowedClasses.contains(entry.getKey()))
                objectSchemaInfoMap.put(entry.getKey(), entry.getValue());
        return objectSchemaInfoMap;
    }

    @Override
    public <E extends RealmModel> E j(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                boolean acceptDefaultValue, List<String> excludeFields)
    {
        checkClass(clazz);
        return delegate.j(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses()
    {
        return allowedClasses;
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz)
    {
        checkClass(clazz);
        return delegate.g(clazz);
    }

    @Override
    public <E extends RealmModel> boolean i(Class<E> clazz)
    {
        // The check uses the class Util.a returns for clazz, while the delegate receives clazz
        // itself.
        checkClass(Util.a(clazz));
        return delegate.i(clazz);
    }

    @Override
    public boolean k()
    {
        // A null delegate short-circuits to true. Otherwise the delegate's answer is returned
        // unchanged.
        return delegate == null || delegate.k();
    }

    public final void checkClass(Class<? extends RealmModel> clazz)
    {
        // Membership uses Class equality, so only the classes kept at construction pass.
        if (!allowedClasses.contains(clazz))
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
    }
}
