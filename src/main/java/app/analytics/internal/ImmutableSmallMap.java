/*
 * The wrapping pass covers the array-held entries first and then the overflow map. It is skipped
 * when immutable is already set, so lists are wrapped only once.
 */
package app.analytics.internal;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * SmallSortedMap that, when made immutable, also wraps the values of repeated fields in
 * unmodifiable lists.
 */
public final class ImmutableSmallMap extends SmallSortedMap {

  public ImmutableSmallMap(int initialCapacity) {
    super(initialCapacity);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void makeImmutable() {
    if (!immutable) {
      for (int i = 0; i < getNumberOfEntries(); i++) {
        final Map.Entry entry = getEntryAt(i);
        // Values under repeated keys must be List instances, or the cast throws
        // ClassCastException.
        if (((FieldDescriptorLite) entry.getKey()).isRepeated()) {
          entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
        }
      }
      // An empty overflow map is walked as the shared empty iterable instead of asking for an
      // entry set.
      Iterable<Map.Entry> overflow = overflowEntries.isEmpty()
          ? (Iterable) EmptyIterators.EMPTY_ITERABLE
          : overflowEntries.entrySet();
      for (final Map.Entry entry : overflow) {
        if (((FieldDescriptorLite) entry.getKey()).isRepeated()) {
          entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
        }
      }
    }
    // Reached on every call, whether or not the wrapping ran.
    super.makeImmutable();
  }
}
