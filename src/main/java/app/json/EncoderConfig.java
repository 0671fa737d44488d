/*
 * Holds the encoder registry that JsonEncoder reads: per-class object encoders, per-class value
 * encoders, a fallback for classes found in neither map, and a null-serialization flag. The
 * constructor preregisters String, Boolean and Date as value encoders. It also sets the fallback
 * to an encoder that throws. The registerEncoder methods keep the two maps disjoint, so each class
 * is encoded either as an object or as a value, and they return this for chaining.
 */
package app.json;

import java.util.TimeZone;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class EncoderConfig implements com.google.firebase.encoders.config.EncoderConfig<EncoderConfig>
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
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> clazz, ObjectEncoder<? super U> encoder)
    {
        objectEncoders.put(clazz, encoder);
        // Put-then-remove keeps a class in one map only, so registering a class again replaces the
        // earlier encoder even when it was of the other kind.
        valueEncoders.remove(clazz);
        return this;
    }

    @Override
    public <U> EncoderConfig registerEncoder(Class<U> clazz, ValueEncoder<? super U> encoder)
    {
        valueEncoders.put(clazz, encoder);
        objectEncoders.remove(clazz);
        return this;
    }

    public static final class DateEncoder implements ValueEncoder<Date>
    {
        /**
         * Dates are written in UTC with millisecond precision; for example, new Date(0) becomes
         * 1970-01-01T00:00:00.000Z.
         */
        public static final DateFormat ISO_FORMAT;
        static
        {
            ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public void encode(Date value, ValueEncoderContext ctx) throws IOException
        {
            ctx.add(ISO_FORMAT.format(value));
        }
    }
}
