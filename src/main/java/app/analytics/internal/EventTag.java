package app.analytics.internal;

/** A tag message of an {@link EventData}; none of its fields is read here, and it has no builder. */
public final class EventTag extends AbstractMessageLite<EventTag, Void> implements DynamicMessage {
  private static final EventTag DEFAULT_INSTANCE = new EventTag();

  static {
    registerDefaultInstance(EventTag.class, DEFAULT_INSTANCE);
  }

  public static EventTag getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[0], EventTag::new, () -> null);
  }
}
