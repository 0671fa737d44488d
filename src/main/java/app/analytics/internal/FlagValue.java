/*
 * A single boolean flag value read through isEnabled.
 */
package app.analytics.internal;

public interface FlagValue {

  boolean isEnabled();
}
