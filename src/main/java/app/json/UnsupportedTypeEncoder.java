/*
 * Default fallback object encoder: encode always throws an EncodingException naming the value's
 * canonical class name, so a type with no registered encoder stops the encoding.
 */
package app.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object>
{
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    @Override
    public void encode(Object value, ObjectEncoderContext ctx)
    {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
