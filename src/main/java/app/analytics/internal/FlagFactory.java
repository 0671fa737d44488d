package app.analytics.internal;

import android.content.Context;
import android.net.Uri;

/** Makes the flags of one package, read from the flag settings under its URI. */
public final class FlagFactory {

  /** The context flags are read through; until it is set, every flag reads its default. */
  public static volatile Context context;

  public final Uri uri;

  public FlagFactory(Uri uri) {
    this.uri = uri;
  }

  public final FlagOption<Boolean> getBooleanFlag(String name, boolean defaultValue) {
    return new FlagOption<>(this, name, defaultValue);
  }

  public final FlagOption<Long> getLongFlag(String name, long defaultValue) {
    return new FlagOption<>(this, name, defaultValue);
  }
}
