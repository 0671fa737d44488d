/*
 * Wraps a supplier for memoizing, leaving one that is already a memoizing wrapper as it is.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.MemoizingSupplier;
import com.google.android.gms.internal.measurement.NonSerializableMemoizingSupplier;

import java.io.Serializable;

public final class Suppliers {

  public static <T> Supplier<T> memoize(Supplier<T> delegate) {
    // An existing MemoizingSupplier or NonSerializableMemoizingSupplier is returned unchanged, so
    // wrapping twice adds no layer. A Serializable delegate gets a MemoizingSupplier, and any
    // other gets a NonSerializableMemoizingSupplier.
    return (delegate instanceof NonSerializableMemoizingSupplier)
                || (delegate instanceof MemoizingSupplier)
        ? delegate
        : (delegate instanceof Serializable)
            ? new MemoizingSupplier<T>(delegate)
            : new NonSerializableMemoizingSupplier<T>(delegate);
  }

}
