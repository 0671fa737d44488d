package app.analytics.internal;

/** The details message of an {@link ExperimentConfig}; none of its fields is read here, and it has no builder. */
public final class DetailsMessage extends AbstractMessageLite<DetailsMessage, Void> implements DynamicMessage {
  private static final DetailsMessage DEFAULT_INSTANCE = new DetailsMessage();

  static {
    registerDefaultInstance(DetailsMessage.class, DEFAULT_INSTANCE);
  }

  public static DetailsMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[0], DetailsMessage::new, () -> null);
  }
}
