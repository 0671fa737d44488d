package app.analytics.internal;

/** Builds an {@link EventParam}; the int is the tag its message passes (1). */
public final class EventParamBuilder extends AbstractBuilder<EventParam, EventParamBuilder> {

  public EventParamBuilder(int tag) {
    super(EventParam.getDefaultInstance());
  }
}
