/*
 * Merging and freezing for list fields that hold a ProtoList, read and written directly at a
 * memory offset.
 */
package app.analytics.internal;

import com.google.android.gms.internal.measurement.UnsafeUtil;

import java.util.List;

public final class LazyListFieldHelper extends ListFieldHelper {

  @SuppressWarnings("unchecked")
  @Override
  public final <L> void mergeList(Object message, Object other, long offset) {
    ProtoList<L> lazyList;

    lazyList = (ProtoList<L>) UnsafeUtil.getObject(message, offset);
    List<L> oldList = (ProtoList<L>) UnsafeUtil.getObject(other, offset);
    int myCount = lazyList.size();
    int otherCount = oldList.size();
    // Example: 2 entries here and 3 in other; a frozen list is copied with capacity 5, then the
    // three are appended.
    if (myCount > 0 && otherCount > 0) {
      if (!lazyList.isMutable()) {
        int newCount = otherCount + myCount;
        lazyList = lazyList.mutableCopyWithCapacity(newCount);
      }
      lazyList.addAll(oldList);
    }
    // If this side is empty, the field takes other's list object itself; if other is empty, it
    // keeps its own list.
    List<L> newList = (myCount > 0) ? lazyList : oldList;
    UnsafeUtil.MEMORY_ACCESSOR.putObject(message, offset, newList);
    
  }

  @Override
  public final void makeImmutable(Object message, long offset) {
    ProtoList<?> lazyList = (ProtoList<?>) UnsafeUtil.getObject(message, offset);
    // Freezes the stored list in place without writing the field.
    lazyList.makeImmutable();
  }
}
