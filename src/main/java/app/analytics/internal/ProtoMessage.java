/*
 * Lite message with a metadata submessage and a repeated list of EventParam. It uses the same
 * default-instance registration and dynamicMethod table as EventParam.
 */
package app.analytics.internal;

public final class ProtoMessage extends
    AbstractMessageLite<ProtoMessage, MessageBuilder> implements
        DynamicMessage {
  private static final ProtoMessage DEFAULT_INSTANCE;
  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessageLite.registerDefaultInstance(
        ProtoMessage.class, defaultInstance);
  }

  private int bitField;
  private MetadataMessage metadata_;
  /**
   * Fresh messages all share the single empty ProtoArrayList instance.
   */
  private ProtoList<EventParam> params_ =
      (ProtoList<EventParam>) (ProtoList) ProtoArrayList.EMPTY_LIST;

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // The operation code is offset by one before dispatching.
  @Override public final Object dynamicMethod(
      int method, Object arg0, Object arg1) {
    // Example: method 5 becomes case 4 and returns a new MessageBuilder created with 1; codes
    // outside 1 to 6 return null.
    switch (method - 1) {
      case 3: {
        return new ProtoMessage();
      }
      case 4: {
        return new MessageBuilder(1);
      }
      case 2: {
          Object[] objects = new Object[]{
            "",
            "",
            EventParam.class,
            "",
          };
          String info = "";
          return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }

    }
    return null;
  }

}
