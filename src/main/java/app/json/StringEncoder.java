package app.json;

import java.io.IOException;

import encoders.ValueEncoder;
import encoders.ValueEncodingContext;

/**
 * Stateless, so the one shared INSTANCE serves every encoding of a String.
 */
public final class StringEncoder implements ValueEncoder<String>
{
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public void encode(String value, ValueEncodingContext ctx) throws IOException
    {
        ctx.add(value);
    }
}
