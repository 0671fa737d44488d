/*
 * Computes once, when the class loads, the flags value to pass when creating a PendingIntent:
 * FLAG_MUTABLE on Android S and later, otherwise 0.
 */
package app.analytics.internal;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int PENDING_INTENT_FLAGS;

    static {
        int mutableIfSNotNullIfNotInstantOrDie = 0;
        // PendingIntent.FLAG_MUTABLE is used on S and later, and on their preview codenames
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            mutableIfSNotNullIfNotInstantOrDie = PendingIntent.FLAG_MUTABLE;
        }
        PENDING_INTENT_FLAGS = mutableIfSNotNullIfNotInstantOrDie;
    }
}
