/*
 * Walks ThreadPool's static life cycle in one fixed order. Submitted work runs, work submitted
 * after shutdown is not run, and work runs again once init reopens the pool. The steps share the
 * pool's static state, so they must stay in this order inside a single test.
 */
package cn.uc.gamesdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadPoolTest {

    @Test
    public void runsWorkAndNothingAfterShutdownUntilInit() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        ThreadPool.execute(new Runnable() {
            public void run() {
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        final AtomicInteger after = new AtomicInteger();
        ThreadPool.shutdown();
        ThreadPool.execute(new Runnable() {
            public void run() {
                after.incrementAndGet();
            }
        });
        // The 100 ms sleep gives a task accepted after shutdown time to run. A count still at 0
        // shows it never ran.
        Thread.sleep(100);
        assertEquals(0, after.get());

        final CountDownLatch again = new CountDownLatch(1);
        ThreadPool.init();
        ThreadPool.execute(new Runnable() {
            public void run() {
                again.countDown();
            }
        });
        assertTrue(again.await(5, TimeUnit.SECONDS));
    }
}
