package c9;

public final class c_2 extends a_2 {
  public static final c_2 h = new c_2(1, 0);
  public static final c_2 i = null;

  public c_2(int first, int last) {
    super(first, last, 1);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof c_2)) {
      return false;
    }
    // Any two empty ranges are equal, whatever their bounds.
    if (!isEmpty() || !((c_2) obj).isEmpty()) {
      int first = this.e;
      a_2 other = (c_2) obj;
      if (first != other.e || this.f != other.f) {
        return false;
      }
    }
    return true;
  }

  public int hashCode() {
    // Empty ranges share -1 so the hash agrees with equals.
    return isEmpty() ? -1 : (this.e * 31) + this.f;
  }

  @Override
  public boolean isEmpty() {
    // Empty when the first bound exceeds the second, as in 1..0.
    return this.e > this.f;
  }

  @Override
  public String toString() {
    return this.e + ".." + this.f;
  }
}
