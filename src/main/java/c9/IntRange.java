/*
 * Inclusive int range with step 1. Emptiness means e > f, and equality and hashing treat every
 * empty range as the same value.
 */
package c9;

public final class IntRange extends IntProgression {
  public static final IntRange EMPTY = new IntRange(1, 0);
  public static final IntRange i = null;

  public IntRange(int first, int last) {
    super(first, last, 1);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IntRange)) {
      return false;
    }
    // Two empty ranges are equal whatever their bounds, so 1..0 equals 5..2; otherwise e and f
    // must both match.
    if (!isEmpty() || !((IntRange) obj).isEmpty()) {
      int first = this.e;
      IntProgression other = (IntRange) obj;
      if (first != other.e || this.f != other.f) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // Empty ranges all hash to -1 to match equals; 2..3 hashes to 2*31+3 = 65.
    return isEmpty() ? -1 : (this.e * 31) + this.f;
  }

  @Override
  public boolean isEmpty() {
    return this.e > this.f;
  }

  @Override
  public String toString() {
    return this.e + ".." + this.f;
  }
}
