/*
 * Single-method contract: implementers answer a yes-or-no check through isValid.
 */
package app.analytics.internal;

public interface Validatable
{
  boolean isValid();
}
