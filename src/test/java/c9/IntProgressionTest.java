package c9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class IntProgressionTest {

    private static List<Integer> drain(b_2 iterator) {
        List<Integer> values = new ArrayList<>();
        while (iterator.hasNext()) {
            values.add(iterator.nextInt());
        }
        return values;
    }

    @Test
    public void iteratorStopsAtTheLastBound() {
        b_2 up = new b_2(1, 5, 2);
        assertEquals(List.of(1, 3, 5), drain(up));
        assertThrows(NoSuchElementException.class, up::nextInt);
        assertEquals(List.of(3, 2, 1), drain(new b_2(3, 1, -1)));
        assertFalse(new b_2(5, 3, 1).hasNext());
    }

    @Test
    public void rangeBoundsEqualityAndEmptiness() {
        c_2 range = new c_2(1, 3);
        assertEquals("1..3", range.toString());
        assertFalse(range.isEmpty());
        assertEquals(new c_2(1, 3), range);
        assertEquals(new c_2(1, 3).hashCode(), range.hashCode());
        assertNotEquals(new c_2(1, 4), range);

        assertTrue(c_2.h.isEmpty());
        assertEquals(new c_2(5, 2), c_2.h);
        assertEquals(-1, c_2.h.hashCode());
    }
}
