/*
 * Process-wide supplier of a SessionFlagSource built from a ParamFlagsSource; the raw get returns
 * Object, so callers cast.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.SupplierOfInstance;

public final class LazyPropsSupplier implements Supplier {
  
  public static final LazyPropsSupplier INSTANCE = new LazyPropsSupplier();
  public final Supplier<SessionFlagSource> supplier;

  public LazyPropsSupplier() {
    supplier =
        Suppliers.memoize(
          new SupplierOfInstance<SessionFlagSource>
                (
                    new ParamFlagsSource()));
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
