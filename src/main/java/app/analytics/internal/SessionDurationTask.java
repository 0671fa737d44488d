/*
 * Runs on the holder's executor and passes the duration string to one of two service setters,
 * chosen by mode.
 */
package app.analytics.internal;

/** Mode 1 sets the session timeout duration, mode 0 the minimum session duration. */
public final class SessionDurationTask implements Runnable {

  private final ExecutorHolder holder;
  private final String duration;
  private final int mode;

  public SessionDurationTask(ExecutorHolder holder, String duration, int mode) {
    this.holder = holder;
    this.duration = duration;
    this.mode = mode;
  }

  @Override
  public final void run() {
    // Any mode other than 1, not just 0, sets the minimum duration.
    if (mode == 1) {
      holder.service.setSessionTimeoutDuration(duration);
    } else {
      holder.service.setMinimumSessionDuration(duration);
    }
  }
}
