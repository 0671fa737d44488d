/*
 * Tests CompositeSchemaMediator and FilteredSchemaMediator with the Mediator fake, which knows a
 * fixed set of classes by simple name. The composite test joins two fakes made with different
 * flags. It checks that each query goes to the fake owning the class, even for a subclass of a
 * known class, and that a class neither knows yields RealmException; two classes sharing a simple
 * name are refused. The filtered test keeps only the listed classes or all but them, depending on
 * the last constructor argument.
 */
package app.realm.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class SchemaMediatorTest {

    /**
     * Movie and Series extend RealmObject and User implements RealmModel directly; MovieProxy
     * belongs to no fake and checks lookups that go through its superclass.
     */
    public static class Movie extends RealmObject {}
    public static class MovieProxy extends Movie {}
    public static class Series extends RealmObject {}
    public static class User implements RealmModel {}

    /** Knows the given classes by simple name; i() tells the flag it was made with. */
    static final class Mediator extends RealmProxyMediator {
        final boolean embedded;
        /**
         * A LinkedHashSet keeps the classes in the order given and drops duplicates.
         */
        final Set<Class<? extends RealmModel>> classes;

        @SafeVarargs
        Mediator(boolean embedded, Class<? extends RealmModel>... classes) {
            this.embedded = embedded;
            this.classes = new LinkedHashSet<>(Arrays.asList(classes));
        }

        @Override public ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) { return null; }

        @SuppressWarnings("unchecked")
        @Override public <T extends RealmModel> Class<T> getClazzImpl(String className) {
            // Returns the first class whose simple name matches, or null; two classes with one
            // simple name could not both be found this way.
            for (Class<? extends RealmModel> clazz : classes)
                if (clazz.getSimpleName().equals(className)) return (Class<T>) clazz;
            return null;
        }

        @Override public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> d() {
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = new HashMap<>();
            // Each class gets a new empty OsObjectSchemaInfo; the tests check only the keys.
            for (Class<? extends RealmModel> clazz : classes) infos.put(clazz, new OsObjectSchemaInfo());
            return infos;
        }

        @Override public Set<Class<? extends RealmModel>> getModelClasses() { return classes; }

        @Override public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) { return clazz.getSimpleName(); }

        /**
         * Returns the constructor flag whatever class is asked.
         */
        @Override public <E extends RealmModel> boolean i(Class<E> clazz) { return embedded; }

        @Override public <E extends RealmModel> E j(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                                   boolean acceptDefaultValue, List<String> excludeFields) { return null; }
    }

    @Test
    public void compositeRoutesByClassAndRefusesUnknownOnes() {
        CompositeSchemaMediator composite = new CompositeSchemaMediator(new Mediator(true, Movie.class), new Mediator(false, Series.class));

        // MovieProxy is not listed in either fake, yet it resolves through Movie to the fake whose
        // flag is true.
        assertTrue(composite.i(MovieProxy.class));
        assertFalse(composite.i(Series.class));
        assertEquals(Series.class, composite.getClazzImpl("Series"));
        assertEquals("Movie", composite.getSimpleClassNameImpl(Movie.class));
        // The composite's d() holds the keys of both fakes.
        assertEquals(Set.of(Movie.class, Series.class), composite.d().keySet());

        RealmException e = assertThrows(RealmException.class, () -> composite.getSimpleClassNameImpl(User.class));
        // The message starts with the class's simple name.
        assertEquals("User is not part of the schema for this Realm", e.getMessage());
    }

    /**
     * Shares the simple name Movie with the top-level Movie.
     */
    public static class Other { public static class Movie extends RealmObject {} }

    @Test
    public void compositeRejectsTwoClassesWithOneName() {
        // Building the composite already throws, before any query.
        assertThrows(IllegalStateException.class,
                () -> new CompositeSchemaMediator(new Mediator(false, Movie.class), new Mediator(false, Other.Movie.class)));
    }

    @Test
    public void filteredKeepsOrDropsTheGivenClasses() {
        Mediator all = new Mediator(true, Movie.class, Series.class, User.class);

        // With false only Movie is kept, both in getModelClasses and in d().
        FilteredSchemaMediator only = new FilteredSchemaMediator(all, List.of(Movie.class), false);
        assertEquals(Set.of(Movie.class), only.getModelClasses());
        assertEquals(Set.of(Movie.class), only.d().keySet());
        assertTrue(only.i(MovieProxy.class));
        // A class outside the filter throws IllegalArgumentException, not the composite's
        // RealmException.
        assertThrows(IllegalArgumentException.class, () -> only.getSimpleClassNameImpl(Series.class));

        // With true the listed class is dropped and all the others are kept.
        FilteredSchemaMediator except = new FilteredSchemaMediator(all, List.of(Movie.class), true);
        assertEquals(Set.of(Series.class, User.class), except.getModelClasses());
        // Even the flag query throws for an excluded class.
        assertThrows(IllegalArgumentException.class, () -> except.i(Movie.class));
    }
}
