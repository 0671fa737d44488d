/*
 * Handler bound to whichever looper is passed in, adding no behaviour of its own.
 */
package app.analytics.internal;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {

  public MainThreadHandler(Looper looper) {
    super(looper);
  }
}
