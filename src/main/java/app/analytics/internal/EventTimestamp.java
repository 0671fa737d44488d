/*
 * Lite message holding a seconds int and a millis long, each with its own presence bit in
 * bitField. The static setSeconds and setMillis write the value and set its bit, and hasSeconds
 * and hasMillis read those bits, so an explicit zero differs from a value never set. dynamicMethod
 * uses the same code table as the other messages here.
 */
package app.analytics.internal;

public final class EventTimestamp extends
    AbstractMessageLite<EventTimestamp, TimestampBuilder> implements
        DynamicMessage {
  private static final EventTimestamp DEFAULT_INSTANCE;
  static {
    EventTimestamp defaultInstance = new EventTimestamp();
    DEFAULT_INSTANCE = defaultInstance;
    AbstractMessageLite.registerDefaultInstance(
        EventTimestamp.class, defaultInstance);
  }

  private long millis_;
  private int bitField;
  private int seconds_;

  public static EventTimestamp getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The createBuilder result must be a TimestampBuilder, or the cast throws ClassCastException.
   */
  public static TimestampBuilder newBuilder() {
    return
        (TimestampBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setSeconds(EventTimestamp builder,
      int value) {
    // Bit 0x1 marks seconds as set, and setMillis uses 0x2. Example: after setMillis(t, 0),
    // hasMillis is true and getMillis is 0, while hasSeconds stays false.
    builder.bitField |= 0x00000001;
    builder.seconds_ = value;
  }

  public static void setMillis(EventTimestamp builder,
      long value) {
    builder.bitField |= 0x00000002;
    builder.millis_ = value;
  }

  // The operation code is offset by one before dispatching.
  @Override public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    // Case 4 returns a TimestampBuilder constructed with a null argument; the other cases follow
    // EventParam's table.
    switch (method - 1) {
      case 3: {
        return new EventTimestamp();
      }
      case 4: {
        return new TimestampBuilder(null);
      }
      case 2: {
          Object[] objects = new Object[] {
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

  public final boolean hasMillis() {
    return (bitField & 0x00000002) != 0;
  }

  /**
   * Returns the stored value whether or not its bit is set, so an unset value reads as 0.
   */
  public final long getMillis()  {
    return millis_;
  }

  public final boolean hasSeconds() {
    return (bitField & 0x00000001) != 0;
  }

  public final int getSeconds() {
    return seconds_;
  }
}
