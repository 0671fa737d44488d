/*
 * Serializable base type for a value that reports whether it is initialized and hands it out
 * through getValue.
 */
package app.analytics.internal;

import java.io.Serializable;

public abstract class LazyValue<T>  implements Serializable {

  public abstract boolean isInitialized();
  
  public abstract T getValue();

}
