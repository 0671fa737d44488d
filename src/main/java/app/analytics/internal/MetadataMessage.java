package app.analytics.internal;

/** The metadata message of a {@link ProtoMessage}; none of its fields is read here, and it has no builder. */
public final class MetadataMessage extends AbstractMessageLite<MetadataMessage, Void> implements DynamicMessage {
  private static final MetadataMessage DEFAULT_INSTANCE = new MetadataMessage();

  static {
    registerDefaultInstance(MetadataMessage.class, DEFAULT_INSTANCE);
  }

  public static MetadataMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[0], MetadataMessage::new, () -> null);
  }
}
