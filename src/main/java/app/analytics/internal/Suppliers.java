package app.analytics.internal;

import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;

import java.io.Serializable;

public final class Suppliers {

  public static <T> Supplier<T> memoize(Supplier<T> delegate) {
    return (delegate instanceof i_2)
                || (delegate instanceof h_2)
        ? delegate
        : (delegate instanceof Serializable)
            ? new h_2<T>(delegate)
            : new i_2<T>(delegate);
  }

}
