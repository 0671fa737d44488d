package app.analytics.internal;

import com.google.android.gms.internal.measurement.j_2;

public final class SessionSupplier implements Supplier {

  public static final SessionSupplier INSTANCE = new SessionSupplier();
  public final Supplier<FlagValue> supplier;

  public SessionSupplier() {
    supplier =
        Suppliers.memoize(
            new j_2<FlagValue>(
                new ProtoSupplierSource()));
  }

  @Override
  public final Object get() {
    return supplier.get();
  }
}
