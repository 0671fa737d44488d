/*
 * Runnable that forwards one activity lifecycle event to the service of the dispatcher's
 * ExecutorHolder; run picks the service call by the event code.
 */
package app.analytics.internal;

import android.app.Activity;

/** Tells the service an activity was 0 started, 1 resumed, 2 paused, 3 stopped or 4 destroyed. */
public final class ActivityEventTask implements Runnable {

  private final ExecutorHolder holder;
  private final Activity activity;
  private final int event;

  /**
   * The holder is fixed here, but its service field is read only when run executes.
   */
  public ActivityEventTask(ActivityCallbacks callbacks, Activity activity, int event) {
    this.holder = callbacks.dispatcher;
    this.activity = activity;
    this.event = event;
  }

  @Override
  public final void run() {
    AnalyticsService service = holder.service;
    switch (event) {
      case 0:
        service.onActivityStarted(activity);
        break;
      case 1:
        service.onActivityResumed(activity);
        break;
      case 2:
        service.onActivityPaused(activity);
        break;
      case 3:
        service.onActivityStopped(activity);
        break;
      // Any code other than 0 to 3, not only 4, reports the activity as destroyed.
      default:
        service.onActivityDestroyed(activity);
        break;
    }
  }
}
