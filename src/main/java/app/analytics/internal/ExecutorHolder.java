package app.analytics.internal;

import android.os.Bundle;
import java.util.concurrent.Executor;

/** The measurement client: runs every call to the analytics service as a task on one executor. */
public final class ExecutorHolder {

  public final Executor executor;
  public final AnalyticsService service;
  /** Counts the event ids made up locally when the service gives none. */
  public int eventIdCounter;

  public ExecutorHolder(Executor executor, AnalyticsService service) {
    this.executor = executor;
    this.service = service;
  }

  /** Queues the event to be logged by the service. */
  public final void dispatchEvent(String origin, String name, Bundle params) {
    executor.execute(new ConditionalPropertyTask(this, origin, name, params));
  }
}
