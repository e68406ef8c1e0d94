package lib.page.core;

/**
 * A one-shot task that reports to its listener as a {@link TaskMessage} carrying its tag. Reports
 * arrive on the main thread, and none arrives after {@link #cancel()}.
 */
public abstract class ListenerTask {
    private final TaskMessage.TaskListener listener;
    private int tag;
    /**
     * Volatile so that a cancel from any thread is seen by the main-thread check.
     */
    private volatile boolean cancelled;

    protected ListenerTask(TaskMessage.TaskListener listener) {
        this.listener = listener;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public abstract void start();

    public void cancel() {
        cancelled = true;
    }

    protected void report(Object data, long delayMs) {
        MainThreadRunner.post(getClass().getSimpleName(), () -> {
            // Checked when the report runs, not when it is posted, so a delayed report is dropped
            // after cancel.
            if (!cancelled) {
                listener.onTaskEvent(new TaskMessage(tag, data));
            }
        }, delayMs);
    }
}
