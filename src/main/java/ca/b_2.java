/*
 * Turns a value into a JSON request body. The adapter writes through a Gson JsonWriter into an
 * in-memory buffer as UTF-8, and those bytes become a body of type application/json.
 */
package ca;

import retrofit2.Converter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okio.Buffer;

public final class b_2<T> implements Converter<T, RequestBody> {
  public static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * Content type given to every body this converter creates.
   */
  public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
  public final TypeAdapter<T> adapter;
  public final Gson gson;

  public b_2(Gson registry, TypeAdapter<T> adapter) {
    this.gson = registry;
    this.adapter = adapter;
  }

  @Override
  public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    // The writer encodes characters as UTF-8 and passes them to the buffer's output stream.
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
    JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
    this.adapter.write(jsonWriter, value);
    // Closing the JsonWriter also closes the OutputStreamWriter and flushes any characters it
    // still buffers. Without this, the bytes read next could miss the end of the JSON.
    jsonWriter.close();
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
