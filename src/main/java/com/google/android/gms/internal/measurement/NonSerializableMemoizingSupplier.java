package com.google.android.gms.internal.measurement;

import app.analytics.internal.Supplier;

/** Asks its delegate once, then drops it and keeps answering with that value. */
public final class NonSerializableMemoizingSupplier<T> implements Supplier<T> {

  private volatile Supplier<T> delegate;
  private T value;

  public NonSerializableMemoizingSupplier(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T get() {
    if (delegate != null) {
      synchronized (this) {
        if (delegate != null) {
          value = delegate.get();
          delegate = null;
        }
      }
    }
    return value;
  }
}
