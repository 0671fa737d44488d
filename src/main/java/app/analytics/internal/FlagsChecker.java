package app.analytics.internal;

import android.os.Build;

/** Whether the platform has direct boot (Android 7.0 and later), when stores may be read before the user unlocks. */
public final class FlagsChecker {

  private FlagsChecker() {}

  public static boolean isEnabled() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}
