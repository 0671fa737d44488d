package app.analytics.internal;

import android.content.Context;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class InstanceRegistry implements ValueLookup {

  public static final Map<String, InstanceRegistry> INSTANCES =
      new ArrayMap<>();

  public static InstanceRegistry getInstance(
      Context context, String str) {
    if (FlagsChecker.isEnabled()) {
      throw null;
    }
    synchronized (InstanceRegistry.class) {
      InstanceRegistry impl = INSTANCES.get(null);
      if (impl != null) {
        return impl;
      }

      StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
      try {
        throw null;
      } finally {
        StrictMode.setThreadPolicy(threadPolicy);
      }
    }
  }

  public static synchronized void clearInstances() {
    Iterator<InstanceRegistry> iterator = INSTANCES.values().iterator();
    if (iterator.hasNext()) {
      Objects.requireNonNull(iterator.next());
      throw null;
    }
    INSTANCES.clear();
  }

  @Override
  public final Object lookup(String key) {
    throw null;
  }
}
