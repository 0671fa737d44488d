/*
 * Encodes Java objects to JSON through a gson JsonWriter: encodeObject picks how each value is
 * written, and the add, nested and inline methods are what an encoder calls back while writing an
 * object's fields. Each write first runs unnest, which closes any open nested child's object
 * before the parent writes again, so nesting forms one chain of contexts over one writer. A child
 * used after its parent has moved on throws, and finish closes whatever chain is still open.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Writes one JSON document for JsonEncoder. Objects go through their registered object encoder,
 * else their value encoder, else the fallback; numbers, enums, arrays, collections and maps with
 * String keys are written directly. A nested context shares the writer, and using its parent again
 * closes it.
 */
public final class ObjectEncoderContext implements com.google.firebase.encoders.ObjectEncoderContext, ValueEncoderContext
{
    /**
     * Shared by a context and every child it creates, so all of them write into one stream.
     */
    public final JsonWriter writer;
    private final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    private final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    private final ObjectEncoder<Object> fallbackEncoder;
    private final boolean serializeNulls;
    /**
     * The context made by the last nested call while its object is still open; null otherwise.
     */
    private ObjectEncoderContext child;
    /**
     * Cleared when the parent closes this context's object; from then on any write that unnests
     * throws.
     */
    private boolean active = true;

    /**
     * Wraps the Writer once; children are built by the private constructor and reuse that
     * JsonWriter.
     */
    public ObjectEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
                                Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
                                boolean serializeNulls)
    {
        this(new JsonWriter(writer), objectEncoders, valueEncoders, fallbackEncoder, serializeNulls);
    }

    private ObjectEncoderContext(JsonWriter writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
                                 Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
                                 boolean serializeNulls)
    {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    /**
     * Writes o as a JSON value; inline writes an object's fields into the object already open, so
     * null, numbers, dates, enums, arrays and collections cannot be inlined.
     */
    @SuppressWarnings("unchecked")
    public ObjectEncoderContext encodeObject(Object o, boolean inline) throws IOException
    {
        // Checked before the null case, so inline(null) throws with "null cannot be encoded
        // inline" instead of writing null.
        if (inline && (o == null || o.getClass().isArray() || o instanceof Collection || o instanceof Date
                || o instanceof Enum || o instanceof Number))
            throw new EncodingException(String.format("%s cannot be encoded inline", o == null ? null : o.getClass()));
        if (o == null)
        {
            writer.nullValue();
            return this;
        }
        // Written from the number's string form; gson rejects NaN and infinities because this
        // writer is not set lenient.
        if (o instanceof Number)
        {
            writer.value((Number) o);
            return this;
        }
        // Tested before the general array case, so a byte[] becomes one Base64 string: bytes {1,
        // 2, 3} are written as "AQID", not as [1,2,3].
        if (o instanceof byte[])
            return add((byte[]) o);
        // Arrays are read through java.lang.reflect.Array, so primitive arrays such as int[] work
        // too, each element boxed and then written as a Number.
        if (o.getClass().isArray() || o instanceof Collection)
        {
            writer.beginArray();
            if (o instanceof Collection)
                for (Object item : (Collection<?>) o)
                    encodeObject(item, false);
            else
                for (int i = 0; i < Array.getLength(o); i++)
                    encodeObject(Array.get(o, i), false);
            writer.endArray();
            return this;
        }
        // Each entry goes through add(name, value), so with serializeNulls off an entry whose
        // value is null is left out of the object.
        if (o instanceof Map)
        {
            writer.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet())
            {
                // A null key or any non-String key stops the encode with an EncodingException;
                // entries already written stay in the stream.
                if (!(entry.getKey() instanceof String))
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                            entry.getKey(), entry.getKey() == null ? null : entry.getKey().getClass()));
                add((String) entry.getKey(), entry.getValue());
            }
            writer.endObject();
            return this;
        }
        // Looked up by the exact runtime class, so an encoder registered for a superclass or
        // interface does not match; String, Boolean and any other class not handled above come
        // here too.
        ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(o.getClass());
        if (objectEncoder != null)
            return encodeWith(objectEncoder, o, inline);
        ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(o.getClass());
        if (valueEncoder != null)
        {
            valueEncoder.encode(o, this);
            return this;
        }
        // Enums fall back to their name only when no encoder is registered for their class, so a
        // registered one takes precedence.
        if (o instanceof Enum)
            return add(((Enum<?>) o).name());
        // Anything left is written by the fallback encoder, wrapped in braces unless inline.
        return encodeWith(fallbackEncoder, o, inline);
    }

    /**
     * Closes any nested object still open; called once the document is written.
     */
    public void finish() throws IOException
    {
        unnest();
    }

    /**
     * The child is closed before endObject so a nested object started in encoder.encode ends
     * inside this object, not after it.
     */
    private ObjectEncoderContext encodeWith(ObjectEncoder<Object> encoder, Object o, boolean inline) throws IOException
    {
        if (!inline)
            writer.beginObject();
        encoder.encode(o, this);
        if (!inline)
        {
            unnest();
            writer.endObject();
        }
        return this;
    }

    /**
     * Recurses down the chain first, so with a, b, c nested in turn, c's object is closed before
     * b's, keeping the braces balanced.
     */
    private void unnest() throws IOException
    {
        if (!active)
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        if (child != null)
        {
            child.unnest();
            // Marked inactive so a later write through the old child reference throws instead of
            // landing in the parent's object.
            child.active = false;
            child = null;
            writer.endObject();
        }
    }

    // Starts a field: closes an open nested object and writes the name.
    private JsonWriter field(String name) throws IOException
    {
        unnest();
        return writer.name(name);
    }

    @Override
    public ObjectEncoderContext add(String name, Object obj) throws IOException
    {
        // With serializeNulls off a null field is left out.
        if (obj == null && !serializeNulls)
            return this;
        field(name);
        return encodeObject(obj, false);
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException
    {
        field(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException
    {
        field(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException
    {
        field(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException
    {
        field(name);
        return add(value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException
    {
        return add(field.getName(), obj);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException
    {
        // Floats are widened to double, so 0.1f is written as 0.10000000149011612.
        return add(field.getName(), (double) value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException
    {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException
    {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException
    {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException
    {
        return add(field.getName(), value);
    }

    @Override
    public ObjectEncoderContext inline(Object value) throws IOException
    {
        return encodeObject(value, true);
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException
    {
        field(name).beginObject();
        // The object begun here is ended by this context's next unnest, not by the child itself.
        child = new ObjectEncoderContext(writer, objectEncoders, valueEncoders, fallbackEncoder, serializeNulls);
        return child;
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException
    {
        return nested(field.getName());
    }

    @Override
    public ObjectEncoderContext add(String value) throws IOException
    {
        unnest();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(float value) throws IOException
    {
        return add((double) value);
    }

    @Override
    public ObjectEncoderContext add(double value) throws IOException
    {
        unnest();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(int value) throws IOException
    {
        return add((long) value);
    }

    @Override
    public ObjectEncoderContext add(long value) throws IOException
    {
        unnest();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(boolean value) throws IOException
    {
        unnest();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectEncoderContext add(byte[] bytes) throws IOException
    {
        unnest();
        // The standard Base64 alphabet with = padding; a null array writes JSON null.
        writer.value(bytes == null ? null : Base64.getEncoder().encodeToString(bytes));
        return this;
    }
}
