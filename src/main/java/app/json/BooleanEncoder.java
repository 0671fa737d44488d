package app.json;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncodingContext;

/**
 * Stateless, so the one shared INSTANCE serves every encoding of a Boolean.
 */
public final class BooleanEncoder implements ValueEncoder<Boolean>
{
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public void encode(Boolean value, ValueEncodingContext ctx) throws IOException
    {
        ctx.add(value);
    }
}
