package app.analytics.internal;

import java.util.concurrent.atomic.AtomicBoolean;

/** Set when the flag settings have changed. */
public final class FlagSwitch {

  public static final AtomicBoolean changed = new AtomicBoolean();

  private FlagSwitch() {}
}
