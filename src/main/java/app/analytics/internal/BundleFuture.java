package app.analytics.internal;

import android.os.Bundle;

/**
 * Receives one answer bundle from the analytics service and lets a caller wait for it. The
 * answer's value is under the key "r".
 */
public final class BundleFuture extends BundleReceiverStub {

  private Bundle bundle;
  private boolean answered;

  @Override
  public final void onBundle(Bundle bundle) {
    synchronized (this) {
      this.bundle = bundle;
      answered = true;
      notifyAll();
    }
  }

  /** Waits up to the timeout for the answer; null if none came. */
  public final Bundle awaitBundle(long timeoutMillis) {
    synchronized (this) {
      long end = System.currentTimeMillis() + timeoutMillis;
      long left = timeoutMillis;
      while (!answered && left > 0) {
        try {
          wait(left);
        } catch (InterruptedException e) {
          return null;
        }
        left = end - System.currentTimeMillis();
      }
      return bundle;
    }
  }

  /** Waits up to the timeout for a String answer; null if none came. */
  public final String awaitString(long timeoutMillis) {
    return extract(awaitBundle(timeoutMillis), String.class);
  }

  /** Returns the answer's value as the type, or null when there is none. */
  public static <T> T extract(Bundle bundle, Class<T> type) {
    Object value = bundle == null ? null : bundle.get("r");
    return value == null ? null : type.cast(value);
  }
}
