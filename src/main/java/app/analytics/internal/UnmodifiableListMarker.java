package app.analytics.internal;

import java.util.List;

/**
 * A list of strings that may hold some elements still as {@link ByteSequence}s, turned into
 * strings when read.
 */
public interface UnmodifiableListMarker extends List {

  /** Returns the element as stored: a String or a ByteSequence. */
  Object getRawElement(int index);

  /** Returns the stored elements, unmodifiable. */
  List<?> getRawList();

  /** Returns a view that refuses every change. */
  UnmodifiableListMarker getReadOnlyView();

  /** Adds an element still in bytes; a read-only view refuses it. */
  void rejectMutation(ByteSequence element);
}
