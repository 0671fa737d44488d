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
    return dynamicAnswer(method, DEFAULT_INSTANCE, new Object[0], Settings::new, ProtoBuilder::new);
  }
}
