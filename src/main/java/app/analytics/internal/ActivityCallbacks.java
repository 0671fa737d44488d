/*
 * Forwards Android activity lifecycle callbacks onto the executor held by dispatcher, so the work
 * runs there rather than on the callback thread. Created and save-state callbacks hand off an
 * ActivityTask. Started, resumed, paused, stopped and destroyed hand off an ActivityEventTask
 * carrying an integer event code. onActivitySaveInstanceState is the one callback that blocks,
 * waiting on a BundleFuture before copying its result into outState.
 */
package app.analytics.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

  public final ExecutorHolder dispatcher;

  public ActivityCallbacks(ExecutorHolder dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    dispatcher.executor.execute(new ActivityTask(this, savedInstanceState, activity));
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    // Event codes passed to ActivityEventTask are started 0, resumed 1, paused 2, stopped 3 and
    // destroyed 4.
    dispatcher.executor.execute(new ActivityEventTask(this, activity, 4));
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    dispatcher.executor.execute(new ActivityEventTask(this, activity, 2));
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    dispatcher.executor.execute(new ActivityEventTask(this, activity, 1));
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    BundleFuture future = new BundleFuture();
    dispatcher.executor.execute(new ActivityTask(this, activity, future));

    // Blocks the callback thread with 50L as the wait bound; when no bundle comes back (null),
    // outState keeps only what the system already put there.
    Bundle bundle = future.awaitBundle(50L);
    if (bundle != null) {
      outState.putAll(bundle);
    }
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    dispatcher.executor.execute(new ActivityEventTask(this, activity, 0));
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    dispatcher.executor.execute(new ActivityEventTask(this, activity, 3));
  }
}
