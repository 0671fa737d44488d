/*
 * Read-only view of two boolean flags: an enabled state and a check-on-reset state.
 */
package app.analytics.internal;

public interface FlagSnapshot {

  boolean isEnabled();

  boolean isCheckOnResetEnabled();
}
