/*
 * Uses double-checked locking so only the first call takes the lock and asks the delegate; later
 * calls read the stored value without locking.
 */
package com.google.android.gms.internal.measurement;

import app.analytics.internal.Supplier;
import java.io.Serializable;

/** Asks its serializable delegate once and then keeps answering with that value. */
public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {

  private final Supplier<T> delegate;
  /**
   * Volatile, and written after value, so a thread that sees true also sees the value. Being
   * transient, it is false after deserialization and the delegate is asked again.
   */
  private transient volatile boolean initialized;
  private transient T value;

  public MemoizingSupplier(Supplier<T> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final T get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          // If the delegate throws, initialized stays false and the next call tries again.
          value = delegate.get();
          initialized = true;
        }
      }
    }
    return value;
  }
}
