package app.analytics.internal;

import android.database.ContentObserver;

/** Drops a loader's cached flag values when its provider's content changes, and tells its listeners. */
public final class FlagContentObserver extends ContentObserver {

  private final FlagConfigLoader loader;

  public FlagContentObserver(FlagConfigLoader loader) {
    super(null);
    this.loader = loader;
  }

  @Override
  public final void onChange(boolean selfChange) {
    synchronized (loader.lock) {
      loader.cachedValues = null;
    }
    FlagSwitch.changed.set(true);
    synchronized (loader.listeners) {
      for (FlagListener listener : loader.listeners) {
        listener.onFlagsChanged();
      }
    }
  }
}
