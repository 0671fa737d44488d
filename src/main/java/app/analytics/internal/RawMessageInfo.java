package app.analytics.internal;

/** The field layout a message hands the runtime: its default instance, the encoded info and the field objects. */
public final class RawMessageInfo {

  public final MessageLite defaultInstance;
  public final String info;
  public final Object[] objects;

  public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
