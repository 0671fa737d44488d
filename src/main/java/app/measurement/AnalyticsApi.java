/*
 * Declares thirteen measurement calls as an interface, so callers compile against these signatures
 * and not against one implementation.
 */
package app.measurement;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

/** The measurement calls an app makes of the analytics service. */
public interface AnalyticsApi {

  void forwardEvent(String origin, String name, Bundle params);

  void logEvent(String origin, String name, Bundle params);

  Map<String, Object> getUserProperties(String origin, String prefix, boolean includeInternal);

  String getCurrentScreenName();

  String getCachedAppInstanceId();

  String getGmpAppId();

  /**
   * Durations are typed as String, so a caller formats the number itself before calling either
   * duration setter.
   */
  void setSessionTimeoutDuration(String duration);

  int getMaxUserProperties(String origin);

  void setConditionalUserProperty(Bundle property);

  void setMinimumSessionDuration(String duration);

  long generateEventId();

  List<Bundle> getConditionalUserProperties(String origin, String name);

  String getAppInstanceId();
}
