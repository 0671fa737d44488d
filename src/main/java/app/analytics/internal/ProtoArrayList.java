/*
 * A ProtoList over an ArrayList whose mutability is fixed at construction; mutableCopyWithCapacity
 * returns a new mutable list holding the same elements.
 */
package app.analytics.internal;

import java.util.ArrayList;

/** The array-backed {@link ProtoList}; {@link #EMPTY_LIST} is the shared immutable empty list. */
public final class ProtoArrayList<E> extends AbstractProtoList<E> {

  public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>(new ArrayList<>(0), false);

  public ProtoArrayList(ArrayList<E> list, boolean mutable) {
    super(list, mutable);
  }

  @Override
  public final ProtoList<E> mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size is refused, so no element can be dropped.
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<E> copy = new ArrayList<>(capacity);
    copy.addAll(list);
    return new ProtoArrayList<>(copy, true);
  }
}
