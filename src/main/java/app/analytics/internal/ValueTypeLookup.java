package app.analytics.internal;

/** Tells whether a number names a known value of an enum field. */
public interface ValueTypeLookup {

  boolean isKnownType(int number);
}
