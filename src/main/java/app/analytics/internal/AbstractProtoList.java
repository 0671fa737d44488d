package app.analytics.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * The part the array-backed {@link ProtoList}s share: the elements are held in an ArrayList and
 * every change is refused once the list is made immutable.
 */
public abstract class AbstractProtoList<E> extends AbstractList<E> implements ProtoList<E>, RandomAccess {

  final ArrayList<E> list;
  private boolean mutable;

  AbstractProtoList(ArrayList<E> list, boolean mutable) {
    this.list = list;
    this.mutable = mutable;
  }

  @Override
  public E get(int index) {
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

  @Override
  public final boolean isMutable() {
    return mutable;
  }

  @Override
  public final void makeImmutable() {
    mutable = false;
  }

  final void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }
}
