package app.analytics.internal;

/** The session flags of {@link SessionFlagsImpl}, as {@link CounterSupplier} supplies them. */
public final class CounterSource implements FlagSnapshot {

  private final SessionFlags flags = new SessionFlagsImpl();

  @Override
  public final boolean isEnabled() {
    return flags.isEnabled();
  }

  @Override
  public final boolean isCheckOnResetEnabled() {
    return flags.isCheckOnResetEnabled();
  }
}
