package ca;

import ba.c0_2;
import ba.f_2;

import app.analytics.internal.b2_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m9.h0_2;
import m9.j0_2;

import z6.h_2;

/**
 * Builds request and response converters from adapters the registry gives for the declared type.
 */
public final class a_2 extends f_2.a_2 {
  public final h_2 a;

  public a_2(h_2 registry) {
    this.a = registry;
  }

  @Override
  public f_2<?, h0_2> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, c0_2 caller) {
    // Annotations are ignored; the adapter depends on the type alone.
    return new b_2(this.a, this.a.b(new f7.a_2(type)));
  }

  @Override
  public f_2<j0_2, ?> b(Type type, Annotation[] annotations, c0_2 caller) {
    return new b2_2(this.a, this.a.b(new f7.a_2(type)));
  }
}
