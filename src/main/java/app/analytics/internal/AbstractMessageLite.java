package app.analytics.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the protobuf-lite messages. A message answers the runtime through
 * {@link #dynamicMethod}: 1 is-initialized, 2 set-initialized, 3 message info, 4 new mutable
 * instance, 5 new builder, 6 default instance.
 */
public abstract class AbstractMessageLite<MessageType extends AbstractMessageLite<MessageType, BuilderType>, BuilderType>
    implements MessageLite {

  public static final Map<Class<?>, AbstractMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

  public static <T extends AbstractMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    defaultInstanceMap.put(type, defaultInstance);
  }

  /** Returns a mutable copy of the list with room to grow: 10 for an empty list, else twice its size. */
  public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
    int size = list.size();
    return list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  /** Returns the list itself while it is mutable, else a mutable copy of it (see mutableCopy). */
  protected static <E> ProtoList<E> ensureMutable(ProtoList<E> list) {
    return list.isMutable() ? list : mutableCopy(list);
  }

  public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

  /**
   * The answer of a message's dynamicMethod, the same for every message: the info of method 3
   * holds the given field objects, 4 and 5 come from the given suppliers, and an unknown method
   * gets null.
   */
  protected static Object dynamicAnswer(int method, MessageLite defaultInstance, Object[] objects,
      java.util.function.Supplier<?> newInstance, java.util.function.Supplier<?> newBuilder) {
    switch (method) {
      case 1:
        return (byte) 1;
      case 3:
        return new RawMessageInfo(defaultInstance, "", objects);
      case 4:
        return newInstance.get();
      case 5:
        return newBuilder.get();
      case 6:
        return defaultInstance;
      default:
        return null;
    }
  }

  @SuppressWarnings("unchecked")
  public final BuilderType createBuilder() {
    return (BuilderType) dynamicMethod(5, null, null);
  }

  /** Makes every repeated field of this message immutable, as a built message is. */
  public final void makeImmutable() {
    for (Field field : fields()) {
      Object value = read(field, this);
      if (value instanceof ProtoList) {
        ((ProtoList<?>) value).makeImmutable();
      }
    }
  }

  /** Returns a new mutable instance holding this message's field values. */
  @SuppressWarnings("unchecked")
  public final MessageType copy() {
    MessageType copy = (MessageType) dynamicMethod(4, null, null);
    try {
      for (Field field : fields()) {
        field.set(copy, read(field, this));
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    return copy;
  }

  /** The instance fields of this message's class and of its superclasses below this one. */
  private List<Field> fields() {
    List<Field> fields = new ArrayList<>();
    for (Class<?> type = getClass(); type != AbstractMessageLite.class; type = type.getSuperclass()) {
      for (Field field : type.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers())) {
          fields.add(field);
        }
      }
    }
    return fields;
  }

  private static Object read(Field field, Object message) {
    try {
      field.setAccessible(true);
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
