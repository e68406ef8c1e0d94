package lib.page.core;

/** The computation scheduler of {@link SchedulerHolder}; TaskScheduler declares no work methods yet. */
public final class ComputationTaskScheduler extends TaskScheduler {
}
