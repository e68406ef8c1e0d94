package lib.page.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Base type of the schedulers kept by {@link SchedulerHolder}, and the static background executor:
 * {@link #schedule} runs a task's {@code execute()} later on a background thread. Tasks with the
 * same non-empty serial run one after another.
 */
public abstract class TaskScheduler {
    /**
     * Daemon threads never keep the process alive for work still queued.
     */
    private static final ThreadFactory DAEMONS = r -> {
        Thread t = new Thread(r, "TaskScheduler");
        t.setDaemon(true);
        return t;
    };
    /**
     * The shared pool is sized to the processor count and runs serial-less tasks in no set order.
     */
    private static final ScheduledExecutorService POOL =
            Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors(), DAEMONS);
    private static final ConcurrentHashMap<String, ScheduledExecutorService> SERIALS =
            new ConcurrentHashMap<>();

    public static void schedule(ScheduledTask task) {
        // A null or empty serial goes to the shared pool. Any other serial gets its own
        // single-thread executor, created once and kept for later tasks.
        ScheduledExecutorService executor = task.serial == null || task.serial.isEmpty() ? POOL
                : SERIALS.computeIfAbsent(task.serial, s -> Executors.newSingleThreadScheduledExecutor(DAEMONS));
        // A negative delay runs the task at once, as 0 ms.
        executor.schedule(task::execute, Math.max(0L, task.delay), TimeUnit.MILLISECONDS);
    }

    /** A unit of background work; {@code delay} is in milliseconds. */
    public abstract static class ScheduledTask {
        public final String id;
        public final long delay;
        public final String serial;

        public ScheduledTask(String id, long delay, String serial) {
            this.id = id;
            this.delay = delay;
            this.serial = serial;
        }

        public abstract void execute();
    }
}
