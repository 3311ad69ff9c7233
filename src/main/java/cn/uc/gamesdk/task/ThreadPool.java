/*
 * Keeps one process-wide executor behind static methods. The executor is created when the class
 * loads and tasks are submitted through execute. shutdown discards the executor so that a later
 * init builds a new one. Core threads are allowed to time out, so after 60 idle seconds the pool
 * can shrink to zero threads.
 */
package cn.uc.gamesdk.task;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
  private static final int CORE_POOL_SIZE = 2;
  private static final int MAX_POOL_SIZE = 5;
  private static final long KEEP_ALIVE_SECONDS = 60;

  private static final String TAG = ThreadPool.class.getSimpleName();
  private static ExecutorService executor;

  static {
    init();
  }

  public static void init() {
    // Returns early while a live executor exists, so repeated init calls never replace it.
    if (isActive())
      return;

    ThreadPoolExecutor tmp = new ThreadPoolExecutor(CORE_POOL_SIZE,
        MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>());
    tmp.allowCoreThreadTimeOut(true);
    executor = tmp;
  }

  public static void execute(Runnable runnable) {
    // Between shutdown and the next init, tasks are silently dropped. execute never throws;
    // rejections are only logged.
    if (isActive()) {
      try {
        executor.execute(runnable);
      } catch (Exception e) {
        Log.w(TAG, "execute", e);
      }
    }
  }

  public static void shutdown() {
    if (executor == null)
      return;

    if (!executor.isShutdown())
      executor.shutdown();
    // Nulling the field makes isActive false and lets init create a fresh pool. shutdown lets
    // already queued tasks run but accepts no new ones.
    executor = null;
  }

  private static boolean isActive() {
    return executor != null && !executor.isShutdown();
  }

}
