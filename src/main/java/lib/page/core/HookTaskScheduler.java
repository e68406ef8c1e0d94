package lib.page.core;

/** The init-hook scheduler of {@link SchedulerHolder}; TaskScheduler declares no work methods yet. */
public final class HookTaskScheduler extends TaskScheduler {
}
