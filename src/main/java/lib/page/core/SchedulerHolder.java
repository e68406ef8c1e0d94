/*
 * Creates the shared task schedulers once, during class initialization, in a fixed order: the
 * single scheduler first, then io and computation, then the hook scheduler. Each scheduler comes
 * from a Callable supplier whose holder class builds its instance. The io and computation getters
 * pass through SchedulerPlugins on every call, so SchedulerPlugins decides what is returned, while
 * the single getter returns its stored field directly.
 */
package lib.page.core;

import java.util.concurrent.Callable;

public final class SchedulerHolder {
    public static final TaskScheduler ioScheduler;
    public static final TaskScheduler computationScheduler;
    /**
     * Taken from SharedScheduler rather than from the SingleSupplier handed to SchedulerPlugins.
     */
    public static final TaskScheduler singleScheduler;

    static {
        // A SingleTaskScheduler is created first, before the other schedulers are
        // created.
        SchedulerPlugins.initSingleScheduler(new SingleSupplier());
        ioScheduler = SchedulerPlugins.initIoScheduler(new IoSupplier());
        computationScheduler = SchedulerPlugins.initComputationScheduler(new ComputationSupplier());
        singleScheduler = SharedScheduler.getInstance();
        // The hook scheduler is initialized last, after all three fields are assigned.
        SchedulerPlugins.initHookScheduler(new InitHookSupplier());
    }


    public static TaskScheduler getIoScheduler() {
        return SchedulerPlugins.onIoScheduler(ioScheduler);
    }

    public static TaskScheduler getComputationScheduler() {
        return SchedulerPlugins.onComputationScheduler(computationScheduler);
    }

    public static TaskScheduler getSingleScheduler() {
        return singleScheduler;
    }

    public static final class IoSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    public static final class SingleSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    public static final class InitHookSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return InitHookHolder.DEFAULT;
        }
    }
    public static final class ComputationSupplier implements Callable<TaskScheduler> {
        @Override
        public TaskScheduler call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    /**
     * The JVM initializes each nested holder class only on first access to DEFAULT, so each
     * scheduler is built lazily and only once.
     */
    public static final class IoHolder {
        public static final TaskScheduler DEFAULT = new IoTaskScheduler();
    }

    public static final class ComputationHolder {
        public static final TaskScheduler DEFAULT = new ComputationTaskScheduler();
    }

    public static final class SingleHolder {
        public static final TaskScheduler DEFAULT = new SingleTaskScheduler();
    }

    public static final class InitHookHolder {
        public static final TaskScheduler DEFAULT = new HookTaskScheduler();
    }
}
