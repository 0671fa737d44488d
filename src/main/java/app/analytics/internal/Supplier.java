/*
 * Minimal supplier interface whose get returns a value of type T.
 */
package app.analytics.internal;

public interface Supplier<T> {
  T get();
}
