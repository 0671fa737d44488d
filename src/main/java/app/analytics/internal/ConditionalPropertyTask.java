/*
 * Runnable whose run picks one of two calls on the holder's AnalyticsService, by whether a
 * BundleFuture was given. Each public constructor fills either params or future and leaves the
 * other null.
 */
package app.analytics.internal;

import android.os.Bundle;

/**
 * Logs an event (origin, name, params), or, given a future, asks for the conditional user
 * properties of an origin and name.
 */
public final class ConditionalPropertyTask implements Runnable {

  private final ExecutorHolder holder;
  private final String origin;
  private final String name;
  private final Bundle params;
  /**
   * Null in the logging form; run tests this field alone, so it never looks at params.
   */
  private final BundleFuture future;

  public ConditionalPropertyTask(ExecutorHolder holder, String origin, String name, Bundle params) {
    this(holder, origin, name, params, null);
  }

  public ConditionalPropertyTask(ExecutorHolder holder, String origin, String name, BundleFuture future) {
    this(holder, origin, name, null, future);
  }

  private ConditionalPropertyTask(ExecutorHolder holder, String origin, String name, Bundle params, BundleFuture future) {
    this.holder = holder;
    this.origin = origin;
    this.name = name;
    this.params = params;
    this.future = future;
  }

  @Override
  public final void run() {
    if (future == null) {
      holder.service.logEvent(origin, name, params);
    } else {
      holder.service.getConditionalUserProperties(origin, name, future);
    }
  }
}
