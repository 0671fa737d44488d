/*
 * Declares a static int a, which the static initializer sets to zero.
 */
package c8;

public abstract class Flowable<T> {
  public static final int a;

  static {
    a = 0;
    Math.max(1, Integer.getInteger("rx2.buffer-size", 128).intValue());
  }
}
