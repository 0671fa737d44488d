package app.analytics.internal.util;

import android.os.Binder;

import app.analytics.internal.Supplier;

/** Runs a supplier; refused for the caller's identity, it tries once more under this app's own. */
public final class SupplierRunner {

  private SupplierRunner() {}

  public static <T> T run(Supplier<T> supplier) {
    try {
      return supplier.get();
    } catch (SecurityException e) {
      long identity = Binder.clearCallingIdentity();
      try {
        return supplier.get();
      } finally {
        Binder.restoreCallingIdentity(identity);
      }
    }
  }
}
