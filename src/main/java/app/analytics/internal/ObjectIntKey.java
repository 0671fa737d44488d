/*
 * Map key pairing an object, compared by identity, with an int.
 */
package app.analytics.internal;

public final class ObjectIntKey {

  public final Object object;
  public final int number;

  public ObjectIntKey(Object object, int number) {
    this.object = object;
    this.number = number;
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof ObjectIntKey)) {
      return false;
    }
    ObjectIntKey other = (ObjectIntKey) obj;
    return object == other.object && number == other.number;
  }

  @Override
  public final int hashCode() {
    // Identity hash consistent with the == test in equals, and any overflow in the multiply just
    // wraps. Example: identity hash 2 and number 5 give 131075.
    return System.identityHashCode(object) * 65535 + number;
  }
}
