/*
 * Source of a single boolean session flag read through isEnabled.
 */
package app.analytics.internal;

public interface SessionFlagSource {

  boolean isEnabled();
}
