package app.analytics.internal;

import com.google.android.gms.internal.measurement.j_2;

public final class LazyPropsSupplier implements Supplier {
  
  public static final LazyPropsSupplier INSTANCE = new LazyPropsSupplier();
  public final Supplier<SessionFlagSource> supplier;

  public LazyPropsSupplier() {
    supplier =
        Suppliers.memoize(
          new j_2<SessionFlagSource>
                (
                    new ParamFlagsSource()));
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
