package lib.page.core;

/**
 * The result of a tagged task, handed to its listener on the main thread.
 */
public class TaskMessage {
    public interface TaskListener {
        /**
         * The message's tag tells the listener which task produced the data.
         */
        void onTaskEvent(TaskMessage message);
    }

    private final int tag;
    private final Object data;

    public TaskMessage(int tag, Object data) {
        this.tag = tag;
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public Object getData() {
        return data;
    }
}
