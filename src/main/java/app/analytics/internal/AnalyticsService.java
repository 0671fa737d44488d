/*
 * ActivityEventTask, ActivityTask and ConditionalPropertyTask call this interface from their run
 * methods, each through ExecutorHolder.service. Methods that take a BundleListener return nothing
 * and answer through it. The tasks pass a BundleFuture as that receiver, so a caller can wait on
 * it.
 */
package app.analytics.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * The analytics service the measurement client talks to. A query answers through its receiver
 * with a Bundle holding the value under the key "r".
 */
public interface AnalyticsService {

  void logEvent(String origin, String name, Bundle params);

  void getConditionalUserProperties(String origin, String name, BundleListener receiver);

  void setConditionalUserProperty(Bundle property);

  void getUserProperties(String origin, String prefix, boolean includeInternal, BundleListener receiver);

  /**
   * ActivityTask calls this with an origin and a BundleFuture, and no activity.
   */
  void getMaxUserProperties(String origin, BundleListener receiver);

  void getCurrentScreenName(BundleListener receiver);

  void getGmpAppId(BundleListener receiver);

  void generateEventId(BundleListener receiver);

  void getCachedAppInstanceId(BundleListener receiver);

  void getAppInstanceId(BundleListener receiver);

  void setSessionTimeoutDuration(String duration);

  void setMinimumSessionDuration(String duration);

  void onActivityCreated(Activity activity, Bundle savedInstanceState);

  void onActivityStarted(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);

  void onActivityStopped(Activity activity);

  void onActivityDestroyed(Activity activity);

  /**
   * Answers the state to save through the receiver, to which ActivityTask passes a BundleFuture.
   */
  void onActivitySaveInstanceState(Activity activity, BundleListener receiver);
}
