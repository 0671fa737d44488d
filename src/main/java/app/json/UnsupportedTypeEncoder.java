package app.json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncodingContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object>
{
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public void encode(Object value, ObjectEncodingContext ctx)
    {
        // Fallback for types with no registered encoder: it always throws, naming the type.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
