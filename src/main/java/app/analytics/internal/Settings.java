package app.analytics.internal;

/** The settings message built by {@link ProtoBuilder}; none of its fields is read here. */
public final class Settings extends AbstractMessageLite<Settings, ProtoBuilder> implements DynamicMessage {
  private static final Settings DEFAULT_INSTANCE = new Settings();

  static {
    registerDefaultInstance(Settings.class, DEFAULT_INSTANCE);
  }

  public static Settings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 4:
        return new Settings();
      case 5:
        return new ProtoBuilder();
      case 6:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
