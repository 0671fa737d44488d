/*
 * Reads one boolean flag, defaulting to false, from a flag factory bound to a package URI. The
 * static initializer also registers a long flag whose result is discarded.
 */
package app.analytics.internal;

public final class InternalLimitsFlags implements InternalLimitsSource {
  public static final FlagOption<Boolean> ENABLED_FLAG;


  static {
    FlagFactory flagFactory =
        new FlagFactory(PackageUri.forPackage("com.google.android.gms.measurement"));

    ENABLED_FLAG = flagFactory.getBooleanFlag(
            "measurement.validation.internal_limits_internal_event_params", false
    );
    flagFactory.getLongFlag(
            "measurement.id.validation.internal_limits_internal_event_params", 0L
    );
  }

  @Override
  public final boolean isEnabled() {
    // Calls ENABLED_FLAG.get() on every call, so this class caches no value.
    return ENABLED_FLAG.get().booleanValue();
  }
}
