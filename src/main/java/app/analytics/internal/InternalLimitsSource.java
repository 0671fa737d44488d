/*
 * Reports on or off through isEnabled; implementations decide the answer.
 */
package app.analytics.internal;

public interface InternalLimitsSource {

  boolean isEnabled();
}
