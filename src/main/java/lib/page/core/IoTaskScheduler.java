package lib.page.core;

/** The io scheduler of {@link SchedulerHolder}; TaskScheduler declares no work methods yet. */
public final class IoTaskScheduler extends TaskScheduler {
}
