package lib.page.core;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class TaskSchedulerTest {
    @Test
    public void scheduleRunsTaskLaterOnBackgroundThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ran = new AtomicReference<>();
        TaskScheduler.schedule(new TaskScheduler.ScheduledTask("", 0L, "") {
            @Override
            public void execute() {
                ran.set(Thread.currentThread());
                done.countDown();
            }
        });
        // The latch waits at most five seconds, so a task that never runs fails the test instead
        // of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // A different thread shows execute ran in the background, not inline inside schedule.
        assertNotEquals(Thread.currentThread(), ran.get());
    }
}
