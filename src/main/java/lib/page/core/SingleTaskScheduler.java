package lib.page.core;

/** The single scheduler of {@link SchedulerHolder}; TaskScheduler declares no work methods yet. */
public final class SingleTaskScheduler extends TaskScheduler {
}
