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

public final class b_2<T> implements Converter {
  /**
   * The writer's charset must match the UTF-8 declared in the content type.
   */
  public static final Charset h = Charset.forName("UTF-8");
  public static final MediaType g = MediaType.get("application/json; charset=UTF-8");
  public final TypeAdapter<T> f;
  public final Gson e;

  public b_2(Gson registry, TypeAdapter<T> adapter) {
    this.e = registry;
    this.f = adapter;
  }

  @Override
  public Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), h);
    JsonWriter jsonWriter = this.e.newJsonWriter(writer);
    this.f.write(jsonWriter, (T) value);
    // Closed before the buffer is read, so output still held by the writers reaches it.
    jsonWriter.close();
    return RequestBody.create(g, buffer.readByteString());
  }
}
