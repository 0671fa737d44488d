/*
 * Retrofit converter factory built on one Gson instance. For each declared type it asks Gson for a
 * TypeAdapter and passes it to a request-body or response-body converter.
 */
package ca;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.google.gson.Gson;

public final class a_2 extends Converter.Factory {
  public final Gson gson;

  public a_2(Gson registry) {
    this.gson = registry;
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit caller) {
    // The annotations and the Retrofit argument are ignored and null is never returned, so this
    // factory takes every type it is asked about.
    return new b_2<>(this.gson, this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(type)));
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit caller) {
    return new GsonResponseBodyConverter<>(this.gson, this.gson.getAdapter(com.google.gson.reflect.TypeToken.get(type)));
  }
}
