package app.analytics.internal;

/** Marks the {@link ProtoList}s that hold their primitive values unboxed. */
public interface ListMarker {
}
