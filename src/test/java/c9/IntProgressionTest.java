/*
 * Drains IntProgressionIterator over a rising, a falling and an empty range. It checks that the
 * bound itself is produced when the step lands on it, and that nextInt after exhaustion throws
 * NoSuchElementException.
 */
package c9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntProgressionTest {

    private static List<Integer> drain(IntProgressionIterator iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }

    @Test
    public void iteratorStopsAtTheLastBound() {
        IntProgressionIterator up = new IntProgressionIterator(1, 5, 2);
        // From 1 by 2 the values are 1, 3 and 5, with 5 equal to the bound and still included.
        assertEquals(List.of(1, 3, 5), drain(up));
        assertThrows(NoSuchElementException.class, up::nextInt);
        assertEquals(List.of(3, 2, 1), drain(new IntProgressionIterator(3, 1, -1)));
        // A positive step cannot move from 5 toward 3, so the iterator is empty from the start.
        assertFalse(new IntProgressionIterator(5, 3, 1).hasNext());
    }
}
