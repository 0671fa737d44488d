package c7;

import android.support.v4.media.e_2;

import z6.u_2;
import z6.w_2;
import z6.x_2;

/**
 * Adapts the wrapped adapter to any class assignable to the stored hierarchy root, checking each
 * read value against the requested subtype.
 */
public final class s_2 implements x_2 {
  public final w_2 f;
  public final Class e;

  public s_2(Class cls, w_2 adapter) {
    this.e = cls;
    this.f = adapter;
  }

  @Override
  public <T> w_2<T> b(z6.h_2 registry, f7.a_2<T> type) {
    final Class<? super T> cls = type.a;
    // Only types inside the hierarchy get an adapter; others are left to other factories.
    if (this.e.isAssignableFrom(cls)) {
      return (w_2<T>) new w_2<Object>() {
        @Override
        public Object a(g7.a_2 in) {
          Object value = s_2.this.f.a(in);
          // Null passes through, and a value of another subtype fails here with u_2 instead of a
          // later cast error.
          if (value == null || cls.isInstance(value)) {
            return value;
          }
          StringBuilder message = e_2.a("Expected a ");
          message.append(cls.getName());
          message.append(" but was ");
          message.append(value.getClass().getName());
          throw new u_2(message.toString());
        }

        @Override
        public void b(g7.c_2 out, Object value) {
          // Writes are not type-checked; the value goes to the wrapped adapter unchanged.
          s_2.this.f.b(out, value);
        }
      };
    }
    return null;
  }

  public String toString() {
    StringBuilder builder = e_2.a("Factory[typeHierarchy=");
    builder.append(this.e.getName());
    builder.append(",adapter=");
    builder.append(this.f);
    builder.append("]");
    return builder.toString();
  }
}
