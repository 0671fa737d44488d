/*
 * Process-wide supplier of a FlagValue created from a ProtoSupplierSource and wrapped by
 * Suppliers.memoize.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.SupplierOfInstance;

public final class SessionSupplier implements Supplier {

  public static final SessionSupplier INSTANCE = new SessionSupplier();
  public final Supplier<FlagValue> supplier;

  public SessionSupplier() {
    supplier =
        Suppliers.memoize(
            new SupplierOfInstance<FlagValue>(
                new ProtoSupplierSource()));
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
