package app.analytics.internal;

/** The internal event-params limits flag of {@link InternalLimitsFlags}; supplied by {@link LazyPropsSupplier}. */
public final class ParamFlagsSource implements SessionFlagSource {

  private final InternalLimitsSource flags = new InternalLimitsFlags();

  @Override
  public final boolean isEnabled() {
    return flags.isEnabled();
  }
}
