/*
 * Registry of extensions keyed by ObjectIntKey, with one shared instance handed out lazily.
 * getInstance uses double-checked locking on the volatile globalInstance. The first caller
 * publishes EMPTY_REGISTRY, and later callers read it without locking.
 */
package app.analytics.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistryLite {

  // Constructors.
  public ExtensionRegistryLite() {
    // The no-argument constructor gives a writable HashMap.
    extensionsByKey = new HashMap<ObjectIntKey, GeneratedExtension<?, ?>>();
  }

  public ExtensionRegistryLite(boolean empty) {
    // The flag's value is not read, and the map from Collections.emptyMap rejects puts with
    // UnsupportedOperationException.
    extensionsByKey = Collections.emptyMap();
  }

  /** Returns the shared registry, publishing the empty registry on first use. */
  public static ExtensionRegistryLite getInstance() {
    ExtensionRegistryLite result = globalInstance;
    if (result == null) {
      synchronized (ExtensionRegistryLite.class) {
        // Re-read under the class lock so that two racing first callers agree on one instance.
        result = globalInstance;
        if (result == null) {
          globalInstance = result = EMPTY_REGISTRY;
        }
      }
    }
    return result;
  }

  public final Map<ObjectIntKey, GeneratedExtension<?, ?>> extensionsByKey;

  public static final ExtensionRegistryLite EMPTY_REGISTRY = new ExtensionRegistryLite(true);

  public static volatile ExtensionRegistryLite globalInstance;
  public static volatile ExtensionRegistryLite globalFullInstance;
}
