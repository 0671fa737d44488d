/*
 * Checks SessionStore's dependency ordering and its list pool. edges writes adjacency lists
 * straight into the secondary map, and visitNode then orders nodes depth first. A node is emitted
 * after its dependencies, and a cycle raises an exception. saveList empties a list and keeps it,
 * and loadList hands that same instance back.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class SessionStoreTest {

    /**
     * Each node maps to an ArrayList of the nodes it depends on.
     */
    @SuppressWarnings("unchecked")
    private static void edges(SessionStore graph, String node, String... dependencies) {
        ((SimpleArrayMap<Object, Object>) graph.secondary).put(node, new ArrayList<>(Arrays.asList(dependencies)));
    }

    @Test
    public void ordersDependenciesFirstAndRejectsCycles() {
        SessionStore graph = new SessionStore(2);
        edges(graph, "app", "ui", "db");
        edges(graph, "ui", "db");
        graph.addVertex("ui");
        graph.addVertex("db");
        ArrayList<Object> order = new ArrayList<>();
        // app visits ui, ui visits db; db has no edges and goes first, then ui, then app, and db
        // is not added twice.
        graph.visitNode("app", order, new HashSet<>());
        assertEquals(List.of("db", "ui", "app"), order);

        // db now depends on app, closing the loop app, ui, db, app.
        edges(graph, "db", "app");
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> graph.visitNode("app", new ArrayList<>(), new HashSet<>()));
        assertEquals("This graph contains cyclic dependencies", e.getMessage());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listsComeBackFromThePoolCleared() {
        SessionStore graph = new SessionStore(2);
        ArrayList<Object> list = graph.loadList();
        list.add("x");
        graph.saveList(list);
        assertTrue(list.isEmpty());
        // The saved list comes back as the same, already emptied, instance.
        assertSame(list, graph.loadList());
        assertTrue(graph.loadList().isEmpty());
    }
}
