/*
 * Process-wide supplier of a FlagSnapshot backed by a CounterSource, with get delegating to the
 * wrapper that Suppliers.memoize chose.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.SupplierOfInstance;

public final class CounterSupplier implements Supplier<FlagSnapshot> {

  public static final CounterSupplier INSTANCE = new CounterSupplier();
  public final Supplier<FlagSnapshot> supplier;

  public CounterSupplier() {
    // Built once when the class loads, so every get call goes through this one wrapper.
    supplier =
        Suppliers.memoize(
            new SupplierOfInstance<FlagSnapshot>(
                new CounterSource()));
  }

  @Override
  public final FlagSnapshot get() {
    return supplier.get();
  }
}
