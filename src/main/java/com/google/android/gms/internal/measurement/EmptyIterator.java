/*
 * Has no elements at all: hasNext always answers false, next always throws NoSuchElementException,
 * and remove always throws UnsupportedOperationException.
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over nothing. */
public final class EmptyIterator implements Iterator<Object> {

  @Override
  public final boolean hasNext() {
    return false;
  }

  @Override
  public final Object next() {
    throw new NoSuchElementException();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
