/*
 * Holds shared empty iterator and iterable singletons, so callers such as ImmutableSmallMap can
 * loop over nothing without allocating.
 */
package app.analytics.internal;

import java.util.Iterator;

public final class EmptyIterators {

  /** An empty iterator. */
  public static final Iterator<Object> EMPTY_ITERATOR = new com.google.android.gms.internal.measurement.EmptyIterator();

  /** An empty iterable. */
  public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();
}
