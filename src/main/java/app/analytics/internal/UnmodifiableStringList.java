/*
 * Read-only list view over another UnmodifiableListMarker: size, raw elements and the raw list are
 * forwarded, while rejectMutation always throws. Element reads cast the wrapped list to
 * LazyArrayList first, so get works only when the wrapped object has that concrete type. Mutating
 * calls inherited from AbstractList are not overridden.
 */
package app.analytics.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link UnmodifiableListMarker} that wraps another {@link UnmodifiableListMarker}. All
 * method calls are delegated, except that any mutator throws {@code UnsupportedOperationException}.
 */
public final class UnmodifiableStringList extends AbstractList implements RandomAccess, UnmodifiableListMarker
{
	public final UnmodifiableListMarker wrapped;

	public UnmodifiableStringList(final UnmodifiableListMarker wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public final Object get(final int index) {
		return ((LazyArrayList) wrapped).get(index);
	}

	@Override
	public final Iterator<String> iterator() {
		// Iterators are built over this view rather than over the wrapped list.
		return new com.google.android.gms.internal.measurement.UnmodifiableStringIterator(this);
	}

	@Override
	public final ListIterator<String> listIterator(int index) {
		return new com.google.android.gms.internal.measurement.UnmodifiableStringListIterator(this, index);
	}

	@Override
	public final int size() {
		return wrapped.size();
	}

	@Override
	public final void rejectMutation(ByteSequence element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object getRawElement(int index) {
		return wrapped.getRawElement(index);
	}

	@Override
	public final List<?> getRawList() {
		return wrapped.getRawList();
	}

	/**
	 * The view is already read-only, so it serves as its own view and no new wrapper is made.
	 */
	@Override
	public final UnmodifiableListMarker getReadOnlyView() {
		return this;
	}
}
