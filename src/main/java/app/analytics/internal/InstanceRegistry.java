/*
 * Caches one registry per SharedPreferences file name, each serving key lookups from a lazily
 * loaded snapshot of all its values. The change listener registered in the constructor drops that
 * snapshot and sets FlagSwitch.changed, so the next lookup reloads. getInstance and clearInstances
 * both lock on the class, and clearInstances unregisters every listener before emptying the map.
 */
package app.analytics.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.os.UserManager;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class InstanceRegistry implements ValueLookup {

  /**
   * Guarded by the InstanceRegistry class lock, since ArrayMap is not thread-safe by itself.
   */
  public static final Map<String, InstanceRegistry> INSTANCES =
      new ArrayMap<>();

  public final SharedPreferences preferences;

  public final Object lock = new Object();

  /**
   * Volatile so lookup can read it without taking the lock; null means the next lookup reloads.
   */
  public volatile Map<String, ?> cachedValues;

  /** Drops the cached values when the preferences change; the preferences hold it only weakly. */
  public final SharedPreferences.OnSharedPreferenceChangeListener listener =
      (changedPreferences, key) -> {
        synchronized (lock) {
          cachedValues = null;
        }
        FlagSwitch.changed.set(true);
      };

  public InstanceRegistry(SharedPreferences preferences) {
    this.preferences = preferences;
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  public static InstanceRegistry getInstance(
      Context context, String str) {
    // Returns null for a locked user only when FlagsChecker.isEnabled is true, so callers must
    // handle null.
    if (FlagsChecker.isEnabled()) {
      // With direct boot, the preferences can't be read until the user unlocks.
      if (!context.getSystemService(UserManager.class).isUserUnlocked()) {
        return null;
      }
    }
    // The lock is held across both lookup and creation, so two threads asking for the same name
    // get one registry.
    synchronized (InstanceRegistry.class) {
      InstanceRegistry impl = INSTANCES.get(str);
      if (impl != null) {
        return impl;
      }

      // getSharedPreferences may read from disk, so disk reads are allowed for this thread;
      // finally restores the previous policy even if creation throws.
      StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
      try {
        impl = new InstanceRegistry(context.getSharedPreferences(str, Context.MODE_PRIVATE));
        INSTANCES.put(str, impl);
        return impl;
      } finally {
        StrictMode.setThreadPolicy(threadPolicy);
      }
    }
  }

  /**
   * static synchronized locks the class, the same lock getInstance takes.
   */
  public static synchronized void clearInstances() {
    Iterator<InstanceRegistry> iterator = INSTANCES.values().iterator();
    while (iterator.hasNext()) {
      InstanceRegistry registry = Objects.requireNonNull(iterator.next());
      registry.preferences.unregisterOnSharedPreferenceChangeListener(registry.listener);
    }
    INSTANCES.clear();
  }

  @Override
  public final Object lookup(String key) {
    Map<String, ?> map = cachedValues;
    // Double-checked load: getAll runs once per invalidation, and the listener can't null the
    // field between the check and the store because both hold lock.
    if (map == null) {
      synchronized (lock) {
        map = cachedValues;
        if (map == null) {
          map = preferences.getAll();
          cachedValues = map;
        }
      }
    }
    // A key absent from the file gives null.
    return map.get(key);
  }
}
