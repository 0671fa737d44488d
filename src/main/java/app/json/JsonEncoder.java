/*
 * Serializes an object by building an ObjectEncoderContext from the config's maps, fallback and
 * null flag, then encoding the root, finishing the context and flushing its writer. The config is
 * read on each call, so encoders registered after construction still apply.
 */
package app.json;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import com.google.firebase.encoders.DataEncoder;

public class JsonEncoder implements DataEncoder
{
    public final EncoderConfig config;

    public JsonEncoder(EncoderConfig config)
    {
        this.config = config;
    }

    public void encode(Object obj, Writer writer) throws IOException
    {
        final ObjectEncoderContext context =
                new ObjectEncoderContext(
                        writer,
                        this.config.objectEncoders,
                        this.config.valueEncoders,
                        this.config.fallbackEncoder,
                        this.config.serializeNulls);

        // The order is encode, then finish, then flush, so the context completes its output before
        // the writer is flushed.
        context.encodeObject(obj, false);
        context.finish();

        context.writer.flush();
    }

    public String encode(Object obj)
    {
        StringWriter sw = new StringWriter();
        try
        {
            this.encode(obj, sw);
        }
        catch (IOException ex)
        {
            // Writing to a StringWriter should not throw an IOException
        }
        return sw.toString();
    }
}
