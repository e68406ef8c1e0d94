package lib.page.core;

import java.util.concurrent.Callable;

/** Creates the default schedulers and lets a hook substitute the io and computation ones. */
public final class SchedulerPlugins {
    private static volatile Function<TaskScheduler, TaskScheduler> ioHandler;
    private static volatile Function<TaskScheduler, TaskScheduler> computationHandler;

    private SchedulerPlugins() {
    }

    /** Installs (or, with null, removes) the hook that {@link #onIoScheduler} applies. */
    public static void setIoSchedulerHandler(Function<TaskScheduler, TaskScheduler> handler) {
        ioHandler = handler;
    }

    /** Installs (or, with null, removes) the hook that {@link #onComputationScheduler} applies. */
    public static void setComputationSchedulerHandler(Function<TaskScheduler, TaskScheduler> handler) {
        computationHandler = handler;
    }

    public static TaskScheduler initSingleScheduler(Callable<TaskScheduler> defaultScheduler) {
        return callRequireNonNull(defaultScheduler);
    }

    public static TaskScheduler initIoScheduler(Callable<TaskScheduler> defaultScheduler) {
        return callRequireNonNull(defaultScheduler);
    }

    public static TaskScheduler initComputationScheduler(Callable<TaskScheduler> defaultScheduler) {
        return callRequireNonNull(defaultScheduler);
    }

    public static TaskScheduler initHookScheduler(Callable<TaskScheduler> defaultScheduler) {
        return callRequireNonNull(defaultScheduler);
    }

    /** The installed io hook's replacement for {@code scheduler}, or {@code scheduler} itself. */
    public static TaskScheduler onIoScheduler(TaskScheduler scheduler) {
        return apply(ioHandler, scheduler);
    }

    /** The installed computation hook's replacement for {@code scheduler}, or {@code scheduler} itself. */
    public static TaskScheduler onComputationScheduler(TaskScheduler scheduler) {
        return apply(computationHandler, scheduler);
    }

    private static TaskScheduler apply(Function<TaskScheduler, TaskScheduler> handler, TaskScheduler scheduler) {
        if (handler == null) {
            return scheduler;
        }
        try {
            return handler.apply(scheduler);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static TaskScheduler callRequireNonNull(Callable<TaskScheduler> supplier) {
        TaskScheduler scheduler;
        try {
            scheduler = supplier.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable result can't be null");
        }
        return scheduler;
    }
}
