/*
 * Resolves the flag on each get call: the shared context gives a loader for the factory's URI, the
 * loader gives the raw string, and parse turns it into the default's type. No context, no loader,
 * no entry or unreadable text each give the default.
 */
package app.analytics.internal;

import android.content.Context;
import java.util.regex.Pattern;

/** A named flag: its value in the package's flag settings, or its default when unset or unreadable. */
public final class FlagOption<T> {

  private static final Pattern TRUE = Pattern.compile("1|true|t|yes|y|on", Pattern.CASE_INSENSITIVE);
  private static final Pattern FALSE = Pattern.compile("0|false|f|no|n|off", Pattern.CASE_INSENSITIVE);

  private final FlagFactory factory;
  private final String name;
  private final T defaultValue;

  public FlagOption(FlagFactory factory, String name, T defaultValue) {
    this.factory = factory;
    this.name = name;
    this.defaultValue = defaultValue;
  }

  public final T get() {
    Context context = FlagFactory.context;
    FlagConfigLoader loader = context == null ? null : FlagConfigLoader.getLoader(context.getContentResolver(), factory.uri);
    Object raw = loader == null ? null : loader.lookup(name);
    T value = raw == null ? null : parse((String) raw);
    return value == null ? defaultValue : value;
  }

  @SuppressWarnings("unchecked")
  private T parse(String raw) {
    // Words must match whole, in any case: "Yes" gives true, "maybe" gives null.
    if (defaultValue instanceof Boolean) {
      return (T) (TRUE.matcher(raw).matches() ? Boolean.TRUE : FALSE.matcher(raw).matches() ? Boolean.FALSE : null);
    }
    try {
      // Any other default reads as a long; "12x" throws and gives null.
      return (T) Long.valueOf(raw);
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
