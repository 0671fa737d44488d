package app.analytics.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells the service an activity was created, or asks it for the state to save with an activity,
 * or for the most user properties an origin may set.
 */
public final class ActivityTask implements Runnable {

  private final ExecutorHolder holder;
  private final Activity activity;
  private final Bundle savedInstanceState;
  private final String origin;
  private final BundleFuture future;

  /** The activity was created. */
  public ActivityTask(ActivityCallbacks callbacks, Bundle savedInstanceState, Activity activity) {
    this(callbacks.dispatcher, activity, savedInstanceState, null, null);
  }

  /** The activity saves its state: the answer goes to the future. */
  public ActivityTask(ActivityCallbacks callbacks, Activity activity, BundleFuture future) {
    this(callbacks.dispatcher, activity, null, null, future);
  }

  /** Asks for the most user properties the origin may set. */
  public ActivityTask(ExecutorHolder holder, String origin, BundleFuture future) {
    this(holder, null, null, origin, future);
  }

  private ActivityTask(ExecutorHolder holder, Activity activity, Bundle savedInstanceState, String origin, BundleFuture future) {
    this.holder = holder;
    this.activity = activity;
    this.savedInstanceState = savedInstanceState;
    this.origin = origin;
    this.future = future;
  }

  @Override
  public final void run() {
    if (future == null) {
      holder.service.onActivityCreated(activity, savedInstanceState);
    } else if (activity != null) {
      holder.service.onActivitySaveInstanceState(activity, future);
    } else {
      holder.service.getMaxUserProperties(origin, future);
    }
  }
}
