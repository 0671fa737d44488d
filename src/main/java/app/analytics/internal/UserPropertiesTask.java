package app.analytics.internal;

/** Asks for the user properties of an origin whose names start with a prefix. */
public final class UserPropertiesTask implements Runnable {

  private final ExecutorHolder holder;
  private final String origin;
  private final String prefix;
  private final boolean includeInternal;
  private final BundleFuture future;

  public UserPropertiesTask(ExecutorHolder holder, String origin, String prefix, boolean includeInternal, BundleFuture future) {
    this.holder = holder;
    this.origin = origin;
    this.prefix = prefix;
    this.includeInternal = includeInternal;
    this.future = future;
  }

  @Override
  public final void run() {
    holder.service.getUserProperties(origin, prefix, includeInternal, future);
  }
}
