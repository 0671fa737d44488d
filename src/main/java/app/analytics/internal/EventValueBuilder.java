/*
 * Starts an EventValue builder from the shared default instance.
 */
package app.analytics.internal;

/** Builds an {@link EventValue}. */
public final class EventValueBuilder extends AbstractBuilder<EventValue, EventValueBuilder> {

  public EventValueBuilder() {
    super(EventValue.getDefaultInstance());
  }
}
