package app.analytics.internal;

/** A value message of an {@link EventData}; none of its fields is read here. */
public final class EventValue extends AbstractMessageLite<EventValue, EventValueBuilder> implements DynamicMessage {
  private static final EventValue DEFAULT_INSTANCE = new EventValue();

  static {
    registerDefaultInstance(EventValue.class, DEFAULT_INSTANCE);
  }

  public static EventValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[0], EventValue::new, EventValueBuilder::new);
  }
}
