/*
 * Starts an EventTimestamp builder from its default instance; the constructor never reads its
 * marker.
 */
package app.analytics.internal;

import marker.ConstructorMarker;

/** Builds an {@link EventTimestamp}. */
public final class TimestampBuilder extends AbstractBuilder<EventTimestamp, TimestampBuilder> {

  public TimestampBuilder(ConstructorMarker marker) {
    super(EventTimestamp.getDefaultInstance());
  }
}
