/*
 * Wraps one value as a Supplier whose get returns that same reference on every call, and marks
 * itself Serializable.
 */
package com.google.android.gms.internal.measurement;

import app.analytics.internal.Supplier;
import java.io.Serializable;

/** Supplies the one instance it was given. */
public final class SupplierOfInstance<T> implements Supplier<T>, Serializable {

  private final T instance;

  public SupplierOfInstance(T instance) {
    this.instance = instance;
  }

  @Override
  public final T get() {
    return instance;
  }
}
