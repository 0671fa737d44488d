package app.analytics.internal;

import marker.ConstructorMarker;

/** Builds an {@link ItemSet}. */
public final class EventBuilder extends AbstractBuilder<ItemSet, EventBuilder> {

  public EventBuilder(ConstructorMarker marker) {
    super(ItemSet.getDefaultInstance());
  }
}
