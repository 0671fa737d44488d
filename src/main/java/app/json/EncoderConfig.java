package app.json;

import j$.util.DesugarTimeZone;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import encoderconfig.EncoderSetup;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncodingContext;

/**
 * Defaults: no object encoders, value encoders for String, Boolean and Date, unknown types throw,
 * serializeNulls off.
 */
public final class EncoderConfig implements EncoderSetup<EncoderConfig>
{
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public ObjectEncoder<Object> fallbackEncoder;
    public boolean serializeNulls;

    public EncoderConfig()
    {
        objectEncoders = new HashMap<>();
        valueEncoders = new HashMap<>();
        fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
        serializeNulls = false;

        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        // Each remove keeps a type in just one of the two maps, so a value encoder is never
        // shadowed by an object encoder for the same class.
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    public static final class DateEncoder implements ValueEncoder<Date>
    {
        public static final DateFormat ISO_FORMAT;
        static
        {
            // Fixed UTC with milliseconds and a literal 'Z' suffix; Locale.US keeps the digits
            // ASCII whatever the device locale.
            ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            ISO_FORMAT.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date value, ValueEncodingContext ctx) throws IOException
        {
            ctx.add(ISO_FORMAT.format(value));
        }
    }
}
