/*
 * Gson factory that serves one shared adapter, f, for class e and every subtype of it. create
 * tests the requested raw type against e and, on a match, wraps f in an anonymous adapter. Writes
 * go straight to f; reads go through f and then check the result against the requested class.
 */
package c7;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class s_2 implements TypeAdapterFactory {
  /**
   * Shared adapter for every type assignable to e, so it has to read and write any of those
   * subtypes.
   */
  public final TypeAdapter f;
  public final Class e;

  public s_2(Class cls, TypeAdapter adapter) {
    this.e = cls;
    this.f = adapter;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson registry, TypeToken<T> type) {
    // The raw type is kept for the read check: with e as Number and Integer requested, f returning
    // a Double makes read throw "Expected a java.lang.Integer but was java.lang.Double".
    final Class<? super T> cls = type.getRawType();
    // Only types inside the hierarchy get an adapter; others are left to other factories.
    if (this.e.isAssignableFrom(cls)) {
      return (TypeAdapter<T>) new TypeAdapter<Object>() {
        @Override
        public Object read(JsonReader in) throws IOException {
          Object value = s_2.this.f.read(in);
          // Null passes through, and a value of another subtype fails here with
          // JsonSyntaxException instead of a later cast error.
          if (value == null || cls.isInstance(value)) {
            return value;
          }
          StringBuilder message = new StringBuilder("Expected a ");
          message.append(cls.getName());
          message.append(" but was ");
          message.append(value.getClass().getName());
          throw new JsonSyntaxException(message.toString());
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
          // Writes are not type-checked; any value, null included, goes to f.
          s_2.this.f.write(out, value);
        }
      };
    }
    return null;
  }

  public String toString() {
    // e is printed by class name and f by its own toString.
    StringBuilder builder = new StringBuilder("Factory[typeHierarchy=");
    builder.append(this.e.getName());
    builder.append(",adapter=");
    builder.append(this.f);
    builder.append("]");
    return builder.toString();
  }
}
