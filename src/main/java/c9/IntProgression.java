package c9;

import kotlin.internal.ProgressionUtilKt;

/**
 * Stands for Kotlin's IntProgression, whose bounds are public there (getFirst, getLast, getStep):
 * e is the first value, f the last value reached from e in whole steps of g, so a range 1..0
 * keeps its bounds and is empty.
 */
public class IntProgression {
  public final int e;
  public final int f;
  public final int g;

  public IntProgression(int first, int last, int step) {
    this.e = first;
    this.f = ProgressionUtilKt.getProgressionLastElement(first, last, step);
    this.g = step;
  }

  public boolean isEmpty() {
    return this.g > 0 ? this.e > this.f : this.e < this.f;
  }
}
