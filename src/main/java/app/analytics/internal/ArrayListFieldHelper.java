/*
 * Merges and freezes list-valued message fields by reading and writing the field directly at a
 * memory offset through UnsafeUtil. Each list is handled by its kind: lists with
 * UnmodifiableListMarker, lists already wrapped by Collections.unmodifiableList, ProtoList
 * instances that also carry ListMarker, UnmodifiableStringList, and plain lists. mergeList relies
 * on makeMutableCopy to leave a writable list in the target field before appending to it.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.UnsafeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArrayListFieldHelper extends ListFieldHelper {

  /** Runtime class of the lists returned by {@link Collections#unmodifiableList}. */
  public static final Class<?> UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  @Override
  @SuppressWarnings("unchecked")
  public final void makeImmutable(Object message, long offset) {
    List<?> list;
    // A null field value fails at list.getClass() with NullPointerException, since every
    // instanceof test before it is false.
    list = (List<?>) UnsafeUtil.getObject(message, offset);
    // Branch order matters: a marker list is swapped for its read-only view, an unmodifiableList
    // wrapper is left alone, a marked ProtoList is frozen in place with no field write, and
    // anything else is wrapped.
    if (list instanceof UnmodifiableListMarker) {
      list = ((UnmodifiableListMarker) list).getReadOnlyView();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
      return;
    } else if (list instanceof ListMarker && list instanceof ProtoList) {
      ProtoList<?> protolist = (ProtoList<?>) list;
      // Freezing only while still mutable makes a repeated call a no-op.
      if (protolist.isMutable()) {
        protolist.makeImmutable();
      }
      return;
    } else {
      // Put an immutable copy of the list into the field.
      list = Collections.unmodifiableList(list);
    }
    UnsafeUtil.MEMORY_ACCESSOR.putObject(message, offset, list);
  }

  @SuppressWarnings("unchecked")
  @Override
  public final <E> void mergeList(Object message, Object other, long offset) {
    List<E> mutableList;

    // The other message's list is the source, and its size is the extra capacity asked of
    // makeMutableCopy.
    List<E> oldList = (List<E>) UnsafeUtil.getObject(other, offset);
    mutableList = makeMutableCopy(message, offset, oldList.size());
    int listSize = mutableList.size();
    int oldListSize = oldList.size();
    // Example: the message holds [a] and other holds [b, c]; the field gets a writable list sized
    // for 3 and ends as [a, b, c].
    if (listSize > 0 && oldListSize > 0) {
      mutableList.addAll(oldList);
    }
    // When the message's list is empty, the field is set to other's list object itself, not a
    // copy, replacing the empty list makeMutableCopy just stored; when other is empty, the message
    // keeps its own list.
    List<E> value = listSize > 0 ? mutableList : oldList;
    UnsafeUtil.MEMORY_ACCESSOR.putObject(message, offset, value);
  }

  /**
   * Makes sure the list stored in the field can take {@code minCapacity} more values, storing a
   * mutable replacement in the field where needed, and returns the list now in the field.
   */
  @SuppressWarnings("unchecked")
  private static <L> List<L> makeMutableCopy(Object target, long fieldOffset, int minCapacity) {
    List<L> lowerBound;
    List<L> multiplied = (List<L>) UnsafeUtil.getObject(target, fieldOffset);
    // An empty list is replaced by a new empty writable list of the matching kind, sized to
    // minCapacity, whatever its mutability.
    if (multiplied.isEmpty()) {
      if (multiplied instanceof UnmodifiableListMarker) {
        lowerBound = (List<L>) new LazyArrayList(minCapacity);
      } else if (multiplied instanceof ListMarker && multiplied instanceof ProtoList) {
        lowerBound = ((ProtoList<L>) multiplied).mutableCopyWithCapacity(minCapacity);
      } else {
        lowerBound = new ArrayList<>(minCapacity);
      }
      UnsafeUtil.MEMORY_ACCESSOR.putObject(target, fieldOffset, lowerBound);
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(multiplied.getClass())) {
      List<L> dest = new ArrayList<>(multiplied.size() + minCapacity);
      lowerBound = dest;
      dest.addAll(multiplied);
      UnsafeUtil.MEMORY_ACCESSOR.putObject(target, fieldOffset, lowerBound);
    } else if (multiplied instanceof UnmodifiableStringList) {
      // The string list is copied the same way into a LazyArrayList, appended at position 0 of the
      // empty destination.
      LazyArrayList dest = new LazyArrayList(multiplied.size() + minCapacity);
      dest.addAll(dest.size(), (UnmodifiableStringList) multiplied);
      lowerBound = (List<L>) dest;
      UnsafeUtil.MEMORY_ACCESSOR.putObject(target, fieldOffset, lowerBound);
    } else {
      // Other lists stay in the field as they are, except a marked ProtoList that is frozen, which
      // is swapped for a mutable copy with the larger capacity.
      lowerBound = multiplied;
      if (multiplied instanceof ListMarker && multiplied instanceof ProtoList) {
        ProtoList<L> protoList = (ProtoList<L>) multiplied;
        if (!protoList.isMutable()) {
          lowerBound = protoList.mutableCopyWithCapacity(multiplied.size() + minCapacity);
          UnsafeUtil.MEMORY_ACCESSOR.putObject(target, fieldOffset, lowerBound);
        }
      }
    }
    return lowerBound;
  }
}
