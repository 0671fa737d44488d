/*
 * Gives a two-way String iterator over the collection an UnmodifiableStringList wraps. Movement
 * and index queries pass straight through to the wrapped list iterator, and next and previous cast
 * each element to String. remove, set and add always throw, so the list cannot be changed through
 * this iterator.
 */
package com.google.android.gms.internal.measurement;

import app.analytics.internal.UnmodifiableStringList;
import java.util.ListIterator;

/** A list iterator over an {@link UnmodifiableStringList}'s strings; every change is refused. */
public final class UnmodifiableStringListIterator implements ListIterator<String> {

  private final ListIterator<?> iterator;

  public UnmodifiableStringListIterator(UnmodifiableStringList list, int index) {
    // The cursor starts at index: with index 2, next returns element 2, previous returns element
    // 1, and nextIndex is 2.
    this.iterator = list.wrapped.listIterator(index);
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final String next() {
    return (String) iterator.next();
  }

  @Override
  public final boolean hasPrevious() {
    return iterator.hasPrevious();
  }

  @Override
  public final String previous() {
    return (String) iterator.previous();
  }

  @Override
  public final int nextIndex() {
    return iterator.nextIndex();
  }

  @Override
  public final int previousIndex() {
    return iterator.previousIndex();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(String element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(String element) {
    throw new UnsupportedOperationException();
  }
}
