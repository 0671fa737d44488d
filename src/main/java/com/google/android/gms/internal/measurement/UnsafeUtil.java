package com.google.android.gms.internal.measurement;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

/** Reads and writes object fields by their offset, as the message schemas do, through the JVM's Unsafe. */
public final class UnsafeUtil {

  private static final MethodHandle GET_OBJECT;
  private static final MethodHandle PUT_OBJECT;

  static {
    try {
      Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
      Field field = unsafeClass.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      Object unsafe = field.get(null);
      MethodHandles.Lookup lookup = MethodHandles.publicLookup();
      GET_OBJECT = lookup.findVirtual(unsafeClass, "getObject",
          MethodType.methodType(Object.class, Object.class, long.class)).bindTo(unsafe);
      PUT_OBJECT = lookup.findVirtual(unsafeClass, "putObject",
          MethodType.methodType(void.class, Object.class, long.class, Object.class)).bindTo(unsafe);
    } catch (ReflectiveOperationException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /** Writes fields. */
  public static final MemoryAccessor MEMORY_ACCESSOR = new MemoryAccessor();

  private UnsafeUtil() {}

  /** Returns the object in the field at this offset. */
  public static Object getObject(Object target, long offset) {
    try {
      return (Object) GET_OBJECT.invokeExact(target, offset);
    } catch (Throwable e) {
      throw new IllegalStateException(e);
    }
  }

  public static final class MemoryAccessor {

    /** Puts the value into the object field at this offset. */
    public final void putObject(Object target, long offset, Object value) {
      try {
        PUT_OBJECT.invokeExact(target, offset, value);
      } catch (Throwable e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
