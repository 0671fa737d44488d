package app.analytics.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The mutable {@link UnmodifiableListMarker}: holds Strings and ByteSequences, and turns a
 * ByteSequence into its String the first time it is read.
 */
public final class LazyArrayList extends AbstractProtoList implements UnmodifiableListMarker {

  public LazyArrayList(int capacity) {
    super(new ArrayList<>(capacity), true);
  }

  @Override
  public final String get(int index) {
    Object element = list.get(index);
    if (element instanceof String) {
      return (String) element;
    }
    String string = ((ByteSequence) element).toStringUtf8();
    list.set(index, string);
    return string;
  }

  @Override
  public final boolean addAll(int index, Collection elements) {
    ensureMutable();
    // Copies the raw elements of a lazy list, so they are not turned into strings now.
    Collection<?> source = elements instanceof UnmodifiableListMarker
        ? ((UnmodifiableListMarker) elements).getRawList() : elements;
    boolean changed = list.addAll(index, source);
    modCount++;
    return changed;
  }

  @Override
  public final Object getRawElement(int index) {
    return list.get(index);
  }

  @Override
  public final List<?> getRawList() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public final UnmodifiableListMarker getReadOnlyView() {
    return isMutable() ? new UnmodifiableStringList(this) : this;
  }

  @Override
  public final void rejectMutation(ByteSequence element) {
    add(size(), element);
  }

  @Override
  public final ProtoList mutableCopyWithCapacity(int capacity) {
    if (capacity < size()) {
      throw new IllegalArgumentException();
    }
    LazyArrayList copy = new LazyArrayList(capacity);
    copy.list.addAll(list);
    return copy;
  }
}
