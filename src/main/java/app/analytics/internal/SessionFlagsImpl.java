/*
 * SessionFlags backed by a measurement flag factory. isEnabled returns a constant true, and
 * isCheckOnResetEnabled reads a boolean flag defaulting to true. Two more boolean flags are
 * registered in the static initializer, but their results are not kept.
 */
package app.analytics.internal;

public final class SessionFlagsImpl implements SessionFlags {

  public static final FlagOption<Boolean> CHECK_ON_RESET_FLAG;

  static {
    FlagFactory flagFactory =
        new FlagFactory(PackageUri.forPackage("com.google.android.gms.measurement"));
    CHECK_ON_RESET_FLAG = flagFactory.getBooleanFlag(
      "measurement.client.sessions.check_on_reset_and_enable2", true);
    flagFactory.getBooleanFlag(
            "measurement.client.sessions.check_on_startup", true);
    flagFactory.getBooleanFlag(
            "measurement.client.sessions.start_session_before_view_screen", true);
  }

  @Override
  public final boolean isEnabled() {
    // Constant, with no flag read.
    return true;
  }

  @Override
  public final boolean isCheckOnResetEnabled() {
    return CHECK_ON_RESET_FLAG.get().booleanValue();
  }
}
