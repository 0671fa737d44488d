package app.analytics.internal;

public interface SessionFlags {

  boolean isEnabled();

  /** Whether sessions are checked on reset. */
  boolean isCheckOnResetEnabled();
}
