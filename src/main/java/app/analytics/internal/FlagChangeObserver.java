/*
 * Content observer that sets FlagSwitch.changed to true on any change notification, without
 * looking at what changed.
 */
package app.analytics.internal;

import android.database.ContentObserver;

public final class FlagChangeObserver extends ContentObserver {

  public FlagChangeObserver() {
    // With a null handler, onChange runs on the thread that delivers the notification.
    super(null);
  }

  @Override
  public final void onChange(boolean selfChange) {
    FlagSwitch.changed.set(true);
  }
}
