/*
 * Generic interface with type parameter T and no methods.
 */
package c8;

public interface d_2<T> {
}
