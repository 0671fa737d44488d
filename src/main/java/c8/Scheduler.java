package c8;

import java.util.concurrent.TimeUnit;

/**
 * Abstract class with no members; its static block runs once at class load.
 */
public abstract class Scheduler {
  static {
    TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
  }
}
