package lib.page.core;

/**
 * Reports once, with no data, after its delay.
 */
public class ReloadTimer extends ListenerTask {
    private final int delayMs;

    public ReloadTimer(int delayMs, TaskMessage.TaskListener listener) {
        super(listener);
        this.delayMs = delayMs;
    }

    @Override
    public void start() {
        report(null, delayMs);
    }
}
