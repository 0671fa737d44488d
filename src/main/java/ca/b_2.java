package ca;

import ba.f_2;

import g7.c_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import m9.a0_2;
import m9.f0_2;

import z6.h_2;
import z6.w_2;

import z9.g_2;

public final class b_2<T> implements f_2 {
  /**
   * The writer's charset must match the UTF-8 declared in the content type.
   */
  public static final Charset h = Charset.forName("UTF-8");
  public static final a0_2 g = a0_2.a("application/json; charset=UTF-8");
  public final w_2<T> f;
  public final h_2 e;

  public b_2(h_2 registry, w_2<T> adapter) {
    this.e = registry;
    this.f = adapter;
  }

  @Override
  public Object h(Object value) {
    z9.f_2 buffer = new z9.f_2();
    OutputStreamWriter writer = new OutputStreamWriter(new g_2(buffer), h);
    c_2 jsonWriter = new c_2(writer);
    jsonWriter.l = false;
    this.f.b(jsonWriter, (T) value);
    // Closed before the buffer is read, so output still held by the writers reaches it.
    jsonWriter.close();
    return new f0_2(buffer.T(), g);
  }
}
