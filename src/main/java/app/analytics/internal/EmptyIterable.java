/*
 * Iterable whose iterator is the shared EmptyIterators.EMPTY_ITERATOR on every call.
 */
package app.analytics.internal;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {
  @Override
  public final Iterator<Object> iterator() {
    return EmptyIterators.EMPTY_ITERATOR;
  }
}
