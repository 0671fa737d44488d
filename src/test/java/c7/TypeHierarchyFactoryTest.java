/*
 * Pairs a Number adapter with factory s_2 built over Number.class. The adapter reads each JSON
 * number as text and picks Integer or Double by whether it holds a dot. The test asserts that the
 * factory gives nothing for String. For Integer it asserts an adapter that reads values, reads
 * null, writes numbers and refuses a value read as Double with a JsonSyntaxException.
 */
package c7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.junit.Test;

public class TypeHierarchyFactoryTest {

    /** Reads whole numbers as Integer and others as Double. */
    static final TypeAdapter<Number> NUMBERS = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            // A JSON null is consumed and returned as null, so a null survives through the Integer
            // adapter.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString();
            // nextString also accepts a number token, so "3" becomes Integer 3 and "1.5" becomes
            // Double 1.5.
            return text.contains(".") ? (Number) Double.valueOf(text) : Integer.valueOf(text);
        }
    };

    @Test
    public void servesSubtypesAndChecksWhatWasRead() throws IOException {
        s_2 factory = new s_2(Number.class, NUMBERS);
        Gson gson = new Gson();
        assertNull(factory.create(gson, TypeToken.get(String.class)));

        TypeAdapter<Integer> ints = factory.create(gson, TypeToken.get(Integer.class));
        assertEquals(Integer.valueOf(3), ints.fromJson("3"));
        assertNull(ints.fromJson("null"));
        assertEquals("7", ints.toJson(7));
        // The Number adapter yields Double 1.5 here, so the Integer adapter must fail with exactly
        // the message compared below.
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class, () -> ints.fromJson("1.5"));
        assertEquals("Expected a java.lang.Integer but was java.lang.Double", e.getMessage());
    }
}
