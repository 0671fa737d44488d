package app.analytics.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/** The array-backed {@link ProtoList}; {@link #EMPTY_LIST} is the shared immutable empty list. */
public final class ProtoArrayList<E> extends AbstractList<E> implements ProtoList<E>, RandomAccess {

  public static final ProtoArrayList<Object> EMPTY_LIST = new ProtoArrayList<>(new ArrayList<>(0), false);

  private final ArrayList<E> list;
  private boolean mutable;

  public ProtoArrayList(ArrayList<E> list, boolean mutable) {
    this.list = list;
    this.mutable = mutable;
  }

  @Override
  public final boolean isMutable() {
    return mutable;
  }

  @Override
  public final void makeImmutable() {
    mutable = false;
  }

  @Override
  public final ProtoList<E> mutableCopyWithCapacity(int capacity) {
    if (capacity < list.size()) {
      throw new IllegalArgumentException();
    }
    ArrayList<E> copy = new ArrayList<>(capacity);
    copy.addAll(list);
    return new ProtoArrayList<>(copy, true);
  }

  private void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final E get(int index) {
    return list.get(index);
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final E set(int index, E element) {
    ensureMutable();
    return list.set(index, element);
  }

  @Override
  public final void add(int index, E element) {
    ensureMutable();
    list.add(index, element);
    modCount++;
  }

  @Override
  public final E remove(int index) {
    ensureMutable();
    modCount++;
    return list.remove(index);
  }
}
