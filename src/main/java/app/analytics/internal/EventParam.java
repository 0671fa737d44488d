/*
 * Lite message type for an event parameter with a name, a kind, double, boolean and string values,
 * and nested EventParam entries. The static initializer builds its default instance and registers
 * it with AbstractMessageLite. dynamicMethod answers requests for new instances, builders, schema
 * info and that default.
 */
package app.analytics.internal;

public final class EventParam extends
    AbstractMessageLite<EventParam, EventParamBuilder> implements
        DynamicMessage {
  private static final EventParam DEFAULT_INSTANCE;
  static {
    EventParam defaultInstance = new EventParam();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessageLite.registerDefaultInstance(
        EventParam.class, defaultInstance);
  }

  private int bitField;
  private String name_ = "";
  private int kind_;
  private double doubleValue_;
  private boolean boolValue_;
  /**
   * Fresh messages all share the single empty ProtoArrayList instance.
   */
  private ProtoList<EventParam> nestedParams_ =
      (ProtoList<EventParam>) (ProtoList) ProtoArrayList.EMPTY_LIST;
  private String stringValue_ = "";

  public static EventParam getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // The operation code is offset by one before dispatching.
  @Override public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Mapping after subtracting one: 0 gives byte 1, 1 gives null, 2 the RawMessageInfo, 3 a new
    // EventParam, 4 a new EventParamBuilder, 5 the default; any other code falls through to null.
    // Example: method 4 becomes case 3 and returns a new EventParam.
    switch (method - 1) {
      case 3: {
        return new EventParam();
      }
      case 4: {
        return new EventParamBuilder(1);
      }
      case 2: {
          // The field table carries ValueTypeChecker.INSTANCE and EventParam.class among its
          // entries, read together with the info string.
          Object[] objects = new Object[] {
            "",
            "",
            ValueTypeChecker.INSTANCE,
            "",
            EventParam.class,
            "",
            "",
            "",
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
