package app.analytics.internal;

import java.util.List;

/** A repeated field's list, mutable until made immutable. */
public interface ProtoList<E> extends List<E> {

  boolean isMutable();

  void makeImmutable();

  /** Returns a mutable copy with at least the given capacity. */
  ProtoList<E> mutableCopyWithCapacity(int capacity);
}
