/*
 * Creates the executor for instance-id work. With no core threads, at most one thread and an
 * unbounded queue, tasks run one at a time in submission order. The thread ends after 30 seconds
 * idle.
 */
package app.instanceid;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

public class IidExecutors {

  public static final int DEFAULT_CORE_POOL = 0;

  public static ExecutorService newExecutor() {
    return new ThreadPoolExecutor(
            DEFAULT_CORE_POOL,
            /* maximumPoolSize= */ 1,
            /* keepAliveTime= */ 30L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
        new NamedThreadFactory("firebase-iid-executor"));
  }
}
