/*
 * Implements AnalyticsApi by turning each call into a task run on the executor kept in the
 * ExecutorHolder. Writes, such as logging events, session settings and conditional properties,
 * queue a task and return at once, while forwardEvent hands its arguments straight to
 * dispatchEvent. Reads create a BundleFuture, pass it to the task, then block the caller on it
 * with a per-method wait limit. When no usable value comes back, they fall back to a default: an
 * empty map, an empty list, 25 or a random id. The holder is the only shared state, and its
 * eventIdCounter feeds the id fallback.
 */
package app.analytics;

import android.os.Bundle;

import app.analytics.internal.SetConditionalPropertyTask;
import app.analytics.internal.ConditionalPropertyTask;
import app.analytics.internal.SessionDurationTask;
import app.analytics.internal.ValueQueryTask;
import app.analytics.internal.UserPropertiesTask;
import app.analytics.internal.ActivityTask;
import app.analytics.internal.ExecutorHolder;
import app.analytics.internal.BundleFuture;

import app.measurement.AnalyticsApi;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class RemoteServiceClient implements AnalyticsApi {

    /**
     * Every call goes through this holder. Its executor runs all queued tasks, and its
     * eventIdCounter is bumped by generateEventId.
     */
    public final ExecutorHolder serviceConnector;

    public RemoteServiceClient(ExecutorHolder serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    @Override
    public final void forwardEvent(String str, String str2, Bundle bundle) {
        // No task is built here; the call goes straight to dispatchEvent with the arguments
        // unchanged.
        serviceConnector.dispatchEvent(str, str2, bundle);
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        ExecutorHolder executorHolder = serviceConnector;
        // Throws NullPointerException when the client was built with a null holder, before any
        // task exists; each method repeats this check.
        Objects.requireNonNull(executorHolder);
        ConditionalPropertyTask task = new ConditionalPropertyTask(executorHolder, str, str2, bundle);
        // The task is only queued, so the method returns without waiting for it to run.
        executorHolder.executor.execute(task);
    }

    @Override
    public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        UserPropertiesTask task = new UserPropertiesTask(executorHolder, str, str2, z, bundleFuture);
        executorHolder.executor.execute(task);
        // Blocks the calling thread until the task completes the future or the 5000L limit passes.
        Bundle bundle = bundleFuture.awaitBundle(5000L);
        Map<String,Object> map;
        // A null or empty bundle yields the immutable empty map, so callers cannot add to the
        // result.
        if (bundle == null || bundle.size() == 0) {
            map = Collections.emptyMap();
        } else {
            map = new HashMap<>(bundle.size());
            for (String str3 : bundle.keySet()) {
                Object obj = bundle.get(str3);
                // Only Double, Long and String values survive. For example {score: 3L, flag: true,
                // name: "x"} becomes {score: 3L, name: "x"}, and Integer values are dropped too.
                if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                    map.put(str3, obj);
                }
            }
        }
        return map;
    }

    @Override
    public final String getCurrentScreenName() {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        // ValueQueryTask serves codes 0 to 4 in this class, one per method. The code alone picks
        // which value the task fetches.
        ValueQueryTask task = new ValueQueryTask(executorHolder, bundleFuture, 0);
        executorHolder.executor.execute(task);
        return bundleFuture.awaitString(500L);
    }

    @Override
    public final String getCachedAppInstanceId() {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        ValueQueryTask task = new ValueQueryTask(executorHolder, bundleFuture, 3);
        executorHolder.executor.execute(task);
        return bundleFuture.awaitString(500L);
    }

    @Override
    public final String getGmpAppId() {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        ValueQueryTask task = new ValueQueryTask(executorHolder, bundleFuture, 1);
        executorHolder.executor.execute(task);
        // The 50L limit is the shortest wait in this class.
        return bundleFuture.awaitString(50L);
    }

    @Override
    public final void setSessionTimeoutDuration(String j) {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        // SessionDurationTask gets code 1 here and code 0 in setMinimumSessionDuration. The string
        // is passed on unparsed.
        SessionDurationTask task = new SessionDurationTask(executorHolder, j, 1);
        executorHolder.executor.execute(task);
    }

    @Override
    public final int getMaxUserProperties(String str) {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        ActivityTask activityTask = new ActivityTask(executorHolder, str, bundleFuture);
        executorHolder.executor.execute(activityTask);
        // extract yields null when no Integer is present, and the method then returns 25.
        Integer maxProperties = BundleFuture.extract(bundleFuture.awaitBundle(10000L), Integer.class);
        return maxProperties == null ? 25 : maxProperties.intValue();
    }

    @Override
    public final void setConditionalUserProperty(Bundle bundle) {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        SetConditionalPropertyTask task = new SetConditionalPropertyTask(executorHolder, bundle);
        executorHolder.executor.execute(task);
    }

    @Override
    public final void setMinimumSessionDuration(String j) {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        SessionDurationTask task = new SessionDurationTask(executorHolder, j, 0);
        executorHolder.executor.execute(task);
    }

    @Override
    public final long generateEventId() {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        ValueQueryTask task = new ValueQueryTask(executorHolder, bundleFuture, 2);
        executorHolder.executor.execute(task);
        Long valueOf = BundleFuture.extract(bundleFuture.awaitBundle(500L), Long.class);
        // Fallback example: the seed is nanoTime XOR currentTimeMillis, and the counter is
        // incremented before it is added. The first fallback therefore adds 1 to the random long
        // and the second adds 2, and the sum wraps silently past Long.MAX_VALUE.
        return valueOf != null ? valueOf.longValue() : new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++executorHolder.eventIdCounter;
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        // This is the ConditionalPropertyTask overload that takes a future and reads, unlike the
        // write in logEvent.
        ConditionalPropertyTask task = new ConditionalPropertyTask(executorHolder, str, str2, bundleFuture);
        executorHolder.executor.execute(task);
        // The cast to List<Bundle> is unchecked; the element types are not verified here.
        List<Bundle> list = BundleFuture.extract(bundleFuture.awaitBundle(5000L), List.class);
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    @Override
    public final String getAppInstanceId() {
        ExecutorHolder executorHolder = serviceConnector;
        Objects.requireNonNull(executorHolder);
        BundleFuture bundleFuture = new BundleFuture();
        ValueQueryTask task = new ValueQueryTask(executorHolder, bundleFuture, 4);
        executorHolder.executor.execute(task);
        return bundleFuture.awaitString(500L);
    }
}
