/*
 * Checks RemoteServiceClient and ActivityCallbacks against a fake AnalyticsService. The fake
 * records each command as a string and answers each query through the BundleListener it is given.
 * Every client runs on an ExecutorHolder whose executor is Runnable::run, so work runs on the
 * calling thread and results are in place when a method returns. The tests cover queries that are
 * answered, queries left unanswered, commands kept in call order, and activity lifecycle
 * forwarding including saved state.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import app.analytics.internal.ActivityCallbacks;
import app.analytics.internal.AnalyticsService;
import app.analytics.internal.BundleListener;
import app.analytics.internal.ExecutorHolder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Bundle and Activity need an Android runtime, which Robolectric provides in a plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceClientTest {

  /** Records each call and answers each query with the value set for it, if any. */
  static final class RecordingService implements AnalyticsService {
    /**
     * Commands append here in the order they arrive; the tests compare the whole list, so order
     * and text both matter.
     */
    final List<String> calls = new ArrayList<>();
    /**
     * Set to false to leave every query unanswered, so the client's fallback paths run.
     */
    boolean answers = true;

    /**
     * Each query goes through here, so one flag silences all of them at once.
     */
    private void answer(BundleListener receiver, Bundle value) {
      if (answers) {
        receiver.onBundle(value);
      }
    }

    /**
     * Single-value answers go under key "r"; the asserts on the client's results expect this key.
     */
    private static Bundle result(String value) {
      Bundle bundle = new Bundle();
      bundle.putString("r", value);
      return bundle;
    }

    @Override public void logEvent(String origin, String name, Bundle params) {
      // Only the "p" parameter is recorded, so a test can tell which bundle reached the service.
      calls.add("log " + origin + " " + name + " " + params.getString("p"));
    }

    @Override public void getConditionalUserProperties(String origin, String name, BundleListener receiver) {
      Bundle bundle = new Bundle();
      // Answers with a list holding one bundle whose "r" is origin followed by name; for "o" and
      // "n" this is "on".
      bundle.putParcelableArrayList("r", new ArrayList<>(Collections.singletonList(result(origin + name))));
      answer(receiver, bundle);
    }

    @Override public void setConditionalUserProperty(Bundle property) {
      calls.add("conditional " + property.getString("name"));
    }

    @Override public void getUserProperties(String origin, String prefix, boolean includeInternal, BundleListener receiver) {
      Bundle bundle = new Bundle();
      // For "o", "p" and true the name is "optrue". The test expects a map of exactly two entries
      // holding this name and the long count 3, so the int under "dropped" must not appear in it.
      bundle.putString("name", origin + prefix + includeInternal);
      bundle.putLong("count", 3L);
      bundle.putInt("dropped", 1);
      answer(receiver, bundle);
    }

    @Override public void getMaxUserProperties(String origin, BundleListener receiver) {
      Bundle bundle = new Bundle();
      // The client is expected to return this int, 40, unchanged.
      bundle.putInt("r", 40);
      answer(receiver, bundle);
    }

    @Override public void getCurrentScreenName(BundleListener receiver) {
      answer(receiver, result("screen"));
    }

    @Override public void getGmpAppId(BundleListener receiver) {
      answer(receiver, result("app id"));
    }

    @Override public void generateEventId(BundleListener receiver) {
      Bundle bundle = new Bundle();
      // The client is expected to return this long, 99, unchanged.
      bundle.putLong("r", 99L);
      answer(receiver, bundle);
    }

    @Override public void getCachedAppInstanceId(BundleListener receiver) {
      answer(receiver, result("cached id"));
    }

    @Override public void getAppInstanceId(BundleListener receiver) {
      answer(receiver, result("instance id"));
    }

    @Override public void setSessionTimeoutDuration(String duration) {
      calls.add("timeout " + duration);
    }

    @Override public void setMinimumSessionDuration(String duration) {
      calls.add("minimum " + duration);
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      // Reads "k" from the saved state, so the record shows which bundle was passed on.
      calls.add("created " + savedInstanceState.getString("k"));
    }

    @Override public void onActivityStarted(Activity activity) {
      calls.add("started");
    }

    @Override public void onActivityResumed(Activity activity) {
      calls.add("resumed");
    }

    @Override public void onActivityPaused(Activity activity) {
      calls.add("paused");
    }

    @Override public void onActivityStopped(Activity activity) {
      calls.add("stopped");
    }

    @Override public void onActivityDestroyed(Activity activity) {
      calls.add("destroyed");
    }

    @Override public void onActivitySaveInstanceState(Activity activity, BundleListener receiver) {
      // The service's saved state is one bundle with "r" set to "state"; the lifecycle test looks
      // for it in outState.
      answer(receiver, result("state"));
    }
  }

  /**
   * Builds a bundle with one string entry, used as event parameters, a property or saved state.
   */
  private static Bundle bundleOf(String key, String value) {
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    return bundle;
  }

  @Test
  public void queriesReturnTheServiceAnswers() {
    // Runnable::run runs each task inline, so every query below returns the fake's answer at once.
    RemoteServiceClient client = new RemoteServiceClient(new ExecutorHolder(Runnable::run, new RecordingService()));

    Map<String, Object> properties = client.getUserProperties("o", "p", true);
    // Two entries, although the fake put three values in its answer bundle.
    assertEquals(2, properties.size());
    assertEquals("optrue", properties.get("name"));
    assertEquals(3L, properties.get("count"));
    assertEquals("screen", client.getCurrentScreenName());
    assertEquals("app id", client.getGmpAppId());
    assertEquals("cached id", client.getCachedAppInstanceId());
    assertEquals("instance id", client.getAppInstanceId());
    assertEquals(99L, client.generateEventId());
    assertEquals(40, client.getMaxUserProperties("o"));
    // The condition list holds the bundle the fake built from origin "o" and name "n".
    assertEquals("on", client.getConditionalUserProperties("o", "n").get(0).getString("r"));
  }

  @Test
  public void unansweredQueriesFallBack() {
    RecordingService service = new RecordingService();
    // With no answers, every query below has to take its fallback.
    service.answers = false;
    ExecutorHolder holder = new ExecutorHolder(Runnable::run, service);
    // A known starting value, so the fallback's change to the counter can be checked.
    holder.eventIdCounter = 4;
    RemoteServiceClient client = new RemoteServiceClient(holder);

    // An unanswered string query is expected to give null.
    assertNull(client.getGmpAppId());
    client.generateEventId();
    // With no answer, generateEventId is expected to fall back to the holder's counter, raising it
    // from 4 to 5.
    assertEquals(5, holder.eventIdCounter);
  }

  @Test
  public void commandsReachTheServiceInOrder() {
    RecordingService service = new RecordingService();
    RemoteServiceClient client = new RemoteServiceClient(new ExecutorHolder(Runnable::run, service));

    client.logEvent("o", "e", bundleOf("p", "1"));
    // forwardEvent is expected to reach the same logEvent on the service, recorded as "log o f 2".
    client.forwardEvent("o", "f", bundleOf("p", "2"));
    client.setSessionTimeoutDuration("30");
    client.setMinimumSessionDuration("10");
    client.setConditionalUserProperty(bundleOf("name", "n"));
    // Each command arrives once and in call order, with its arguments intact.
    assertEquals(Arrays.asList("log o e 1", "log o f 2", "timeout 30", "minimum 10", "conditional n"), service.calls);
  }

  @Test
  public void activityCallbacksReportTheLifecycleAndSaveTheServiceState() {
    RecordingService service = new RecordingService();
    // ActivityCallbacks is built on the same kind of inline holder, so each callback reaches the
    // fake before the next call.
    ActivityCallbacks callbacks = new ActivityCallbacks(new ExecutorHolder(Runnable::run, service));
    Activity activity = new Activity();

    callbacks.onActivityCreated(activity, bundleOf("k", "v"));
    callbacks.onActivityStarted(activity);
    callbacks.onActivityResumed(activity);
    callbacks.onActivityPaused(activity);
    callbacks.onActivityStopped(activity);
    callbacks.onActivityDestroyed(activity);
    // All six lifecycle callbacks are forwarded in order, and the created callback carries its
    // saved state.
    assertEquals(Arrays.asList("created v", "started", "resumed", "paused", "stopped", "destroyed"), service.calls);

    // outState already holds its own entry, so the test can check that the service's answer is
    // added rather than replacing the bundle.
    Bundle outState = bundleOf("own", "x");
    callbacks.onActivitySaveInstanceState(activity, outState);
    // The service's answer is merged into outState, and the caller's "own" entry survives.
    assertEquals("state", outState.getString("r"));
    assertEquals("x", outState.getString("own"));
  }
}
