package app.analytics.internal;

/**
 * Asks for one value: 0 the screen name, 1 the GMP app id, 2 an event id, 3 the cached instance
 * id, 4 the instance id.
 */
public final class ValueQueryTask implements Runnable {

  private final ExecutorHolder holder;
  private final BundleFuture future;
  private final int kind;

  public ValueQueryTask(ExecutorHolder holder, BundleFuture future, int kind) {
    this.holder = holder;
    this.future = future;
    this.kind = kind;
  }

  @Override
  public final void run() {
    AnalyticsService service = holder.service;
    switch (kind) {
      case 0:
        service.getCurrentScreenName(future);
        break;
      case 1:
        service.getGmpAppId(future);
        break;
      case 2:
        service.generateEventId(future);
        break;
      case 3:
        service.getCachedAppInstanceId(future);
        break;
      default:
        service.getAppInstanceId(future);
        break;
    }
  }
}
