/*
 * Hands the stored property bundle to the holder's service when the executor runs it; the bundle
 * is passed on as given.
 */
package app.analytics.internal;

import android.os.Bundle;

/** Sets a conditional user property. */
public final class SetConditionalPropertyTask implements Runnable {

  private final ExecutorHolder holder;
  private final Bundle property;

  public SetConditionalPropertyTask(ExecutorHolder holder, Bundle property) {
    this.holder = holder;
    this.property = property;
  }

  @Override
  public final void run() {
    holder.service.setConditionalUserProperty(property);
  }
}
