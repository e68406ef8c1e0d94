package lib.page.core;

import android.content.Context;

/**
 * Stands in for a config request while the device is offline: it reports after {@link #DELAY_MS},
 * and the listener then requests the config again with this request's type.
 */
public class FallbackConfigRequest extends ListenerTask {
    public static final long DELAY_MS = 10000L;
    /**
     * This stays 0 until setRequestType is called; the listener reads it back to repeat the
     * request.
     */
    private int requestType;

    public FallbackConfigRequest(Context context, TaskMessage.TaskListener listener) {
        super(listener);
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }

    @Override
    public void start() {
        // Nothing is contacted here; the listener only gets a null result after DELAY_MS.
        report(null, DELAY_MS);
    }
}
