/*
 * Value encoder that passes a Boolean unchanged to the encoder context; INSTANCE is one shared,
 * stateless instance.
 */
package app.json;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder<Boolean>
{
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public void encode(Boolean value, ValueEncoderContext ctx) throws IOException
    {
        ctx.add(value);
    }
}
