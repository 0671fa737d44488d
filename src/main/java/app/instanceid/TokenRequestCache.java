/*
 * Holds an executor and a map of pending instance-id tasks keyed by a pair of strings.
 */
package app.instanceid;

import android.util.Pair;

import androidx.collection.ArrayMap;

import java.util.Map;
import java.util.concurrent.Executor;

public class TokenRequestCache {

  public final Executor executor;
  /**
   * ArrayMap does no locking of its own, so concurrent access needs outside synchronization.
   */
  public final Map<Pair<String, String>, com.google.android.gms.tasks.Task<InstanceIdResult>>
      pendingRequests = new ArrayMap<>();

  public TokenRequestCache(Executor executor) {
    this.executor = executor;
  }
}
