/*
 * Tests JsonEncoder with encoders registered on an EncoderConfig. Fields come out in the order of
 * the add calls, quotes in strings are escaped, dates become UTC ISO-8601 text with milliseconds,
 * nested() opens an inner object, and collections become arrays. A null field is dropped unless
 * serializeNulls is set, and a type with no registered encoder makes encode throw
 * EncodingException naming it.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class JsonEncoderTest {

    static final class Item {
        final String name = "a \"b\"";
        final boolean done = true;
        /**
         * 1500 ms after the epoch, which encodes as 1970-01-01T00:00:01.500Z, keeping the
         * milliseconds.
         */
        final Date when = new Date(1500L);
        /**
         * Null, so "note" is missing from the first output and written as null in the second.
         */
        final String note = null;
    }

    @Test
    public void encodesObjectsValuesAndCollections() {
        EncoderConfig config = new EncoderConfig().registerEncoder(Item.class, (ObjectEncoder<Item>) (item, ctx) -> {
            ctx.add("name", item.name).add("done", item.done).add("when", item.when).add("note", item.note);
            // The nested "inner" object is closed before "list" is written after it.
            ctx.nested("inner").add("n", 2);
            ctx.add("list", Arrays.asList(1, "x"));
        });

        assertEquals("{\"name\":\"a \\\"b\\\"\",\"done\":true,\"when\":\"1970-01-01T00:00:01.500Z\","
                        + "\"inner\":{\"n\":2},\"list\":[1,\"x\"]}",
                new JsonEncoder(config).encode(new Item()));

        // The config is changed after the first encoding; the new JsonEncoder built from it then
        // writes null fields.
        config.serializeNulls = true;
        assertEquals("{\"name\":\"a \\\"b\\\"\",\"done\":true,\"when\":\"1970-01-01T00:00:01.500Z\",\"note\":null,"
                        + "\"inner\":{\"n\":2},\"list\":[1,\"x\"]}",
                new JsonEncoder(config).encode(new Item()));
    }

    @Test
    public void unknownTypeThrowsNamingIt() {
        EncodingException e = assertThrows(EncodingException.class,
                () -> new JsonEncoder(new EncoderConfig()).encode(new Item()));
        // The message names the type with dots, as its canonical name gives it, not with the $ of
        // its binary name.
        assertEquals("Couldn't find encoder for type app.json.JsonEncoderTest.Item", e.getMessage());
    }
}
