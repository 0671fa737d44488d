/*
 * Value encoder that passes a String unchanged to the encoder context; INSTANCE is one shared,
 * stateless instance.
 */
package app.json;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder<String>
{
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public void encode(String value, ValueEncoderContext ctx) throws IOException
    {
        ctx.add(value);
    }
}
