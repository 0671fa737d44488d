package app.analytics.internal;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int PENDING_INTENT_FLAGS;

    static {
        int mutableIfSNotNullIfNotInstantOrDie = 0;
        // 33554432 is PendingIntent.FLAG_MUTABLE, used on S and later, and on their preview codenames
        if (Build.VERSION.SDK_INT >= 31 || Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z') {
            mutableIfSNotNullIfNotInstantOrDie = 33554432;
        }
        PENDING_INTENT_FLAGS = mutableIfSNotNullIfNotInstantOrDie;
    }
}
