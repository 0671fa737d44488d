/*
 * Merges several RealmProxyMediator instances into one schema by routing each per-class call to
 * the mediator that listed that class. The constructor builds two lookups, class to mediator and
 * the key returned by g to class, and rejects two different classes that share a key. Class-based
 * calls go through getMediator. Name-based lookups first turn the name into its class. The schema
 * map and the k() result are combined across the mediators that own at least one class.
 */
package app.realm.schema;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.RealmModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompositeSchemaMediator extends RealmProxyMediator
{
    /**
     * Each model class maps to the mediator that listed it. When two mediators list the same
     * class, the later one in argument order wins, because put overwrites the earlier entry.
     */
    public final Map<Class<? extends RealmModel>, RealmProxyMediator> mediatorsByClass;
    /**
     * Keyed by the value g returns for each class. The conflict check reads it during
     * construction, and getClazzImpl uses it to find the owning class from a name.
     */
    public final Map<String, Class<? extends RealmModel>> classesByName = new HashMap<>();

    public CompositeSchemaMediator(RealmProxyMediator... mediators)
    {
        HashMap<Class<? extends RealmModel>, RealmProxyMediator> mediatorHashMap = new HashMap<>();

        for (RealmProxyMediator mediator : mediators)
        {
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses())
            {
                String tableName = mediator.g(clazz);
                Class<? extends RealmModel> conflictClass = classesByName.get(tableName);
                // Only a different class under a key already in use throws. Example: mediator A
                // lists Foo and mediator B lists Bar, both giving key "X"; the second lookup finds
                // Foo, which is not Bar, so the exception names both classes and A. If B listed
                // Foo instead, equals holds and B takes over Foo.
                if (conflictClass != null && !conflictClass.equals(clazz))
                    throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same internal name in Realm. " +
                            "The classes %s and %s are being included from the modules '%s' and '%s' and they share the same internal name '%s'.",
                        conflictClass, clazz, mediatorHashMap.get(conflictClass), mediator, tableName));
                mediatorHashMap.put(clazz, mediator);
                classesByName.put(tableName, clazz);
            }
        }
        // The map cannot be changed after construction, which keeps the set returned by getModelClasses() fixed.
        mediatorsByClass = Collections.unmodifiableMap(mediatorHashMap);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d()
    {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> objectSchemaInfos = new HashMap<>();
        // The values hold one entry per class, so a mediator that owns three classes has its d()
        // merged three times. Later maps overwrite earlier ones on equal keys, and a mediator that
        // owns no class is never asked.
        for (RealmProxyMediator mediator : mediatorsByClass.values())
            objectSchemaInfos.putAll(mediator.d());
        return objectSchemaInfos;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses()
    {
        return mediatorsByClass.keySet();
    }

    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz)
    {
        return getMediator(clazz).g(clazz);
    }

    @Override
    public <E extends RealmModel> boolean i(Class<E> clazz)
    {
        // The owner is found from the class Util.a returns for clazz, but the delegate still
        // receives the original clazz.
        return getMediator(Util.a(clazz)).i(clazz);
    }

    @Override
    public ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo)
    {
        return getMediator(clazz).a(clazz, schemaInfo);
    }

    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className)
    {
        // Resolution takes two steps: the name finds its class in classesByName, and that class's
        // mediator then resolves the name with b.
        return getMediator(classesByName.get(className)).b(className);
    }

    @Override
    public <E extends RealmModel> E j(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                boolean acceptDefaultValue, List<String> excludeFields)
    {
        return getMediator(clazz).j(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean k()
    {
        // Returns true only if every owning mediator's k() is true, and stops at the first false.
        // A composite with no classes returns true.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> mediatorEntry : mediatorsByClass.entrySet())
            if (!mediatorEntry.getValue().k())
                return false;
        return true;
    }

    public final RealmProxyMediator getMediator(Class<? extends RealmModel> clazz)
    {
        // A class not listed by any mediator at construction raises a RealmException instead of
        // returning a null mediator.
        RealmProxyMediator realmProxyMediator = mediatorsByClass.get(clazz);

        if (realmProxyMediator == null)
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");

        return realmProxyMediator;
    }
}
