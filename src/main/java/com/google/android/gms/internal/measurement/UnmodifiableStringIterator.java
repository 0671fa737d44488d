/*
 * Gives a String iterator over the collection an UnmodifiableStringList wraps: hasNext and next
 * pass straight through to its own iterator, while remove always throws.
 */
package com.google.android.gms.internal.measurement;

import app.analytics.internal.UnmodifiableStringList;
import java.util.Iterator;

/** Iterates an {@link UnmodifiableStringList}'s strings; removing is refused. */
public final class UnmodifiableStringIterator implements Iterator<String> {

  private final Iterator<?> iterator;

  public UnmodifiableStringIterator(UnmodifiableStringList list) {
    this.iterator = list.wrapped.iterator();
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final String next() {
    // The cast throws ClassCastException if the wrapped collection holds an element that is not a
    // String.
    return (String) iterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
