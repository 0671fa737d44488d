/*
 * Walks an int progression, returning first and then adding step after each value until it has
 * returned last.
 */
package c9;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends kotlin.collections.IntIterator {
  public final int e;
  public boolean f;
  public int g;
  public final int h;

  public IntProgressionIterator(int first, int last, int step) {
    this.h = step;
    this.e = last;
    boolean notEmpty = true;
    // A step that points away from last gives an empty iterator: first 5, last 1, step 1 yields
    // nothing, while step -1 yields 5,4,3,2,1.
    if (step > 0 ? first > last : first < last) {
      notEmpty = false;
    }
    this.f = notEmpty;
    this.g = !notEmpty ? last : first;
  }

  public boolean hasNext() {
    return this.f;
  }

  @Override
  public int nextInt() {
    int value = this.g;
    // Iteration ends only when g equals last exactly, so last must be first plus a whole number of
    // steps. An empty iterator starts here with f false, so its first call throws.
    if (value == this.e) {
      if (this.f) {
        this.f = false;
      } else {
        throw new NoSuchElementException();
      }
    } else {
      this.g = this.h + value;
    }
    return value;
  }
}
