package app.analytics.internal;

/** Whether sessions are on, as {@link SessionFlagsImpl} says; supplied by {@link SessionSupplier}. */
public final class ProtoSupplierSource implements FlagValue {

  private final SessionFlags flags = new SessionFlagsImpl();

  @Override
  public final boolean isEnabled() {
    return flags.isEnabled();
  }
}
