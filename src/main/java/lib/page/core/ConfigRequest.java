package lib.page.core;

import android.content.Context;

/**
 * Fetches the SDK config with a GET on a background thread and reports the parsed
 * {@link ApiResponse}. When the server cannot be reached, the response has no body and carries the
 * HTTP status (or -1).
 */
public class ConfigRequest extends ListenerTask {
    private long timeout;
    private int requestType;
    private String url;

    /**
     * The context is not kept.
     */
    public ConfigRequest(Context context, TaskMessage.TaskListener listener) {
        super(listener);
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /** The request type (5 = timer-driven reload); kept with the request. */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void start() {
        // start() only schedules; the request is sent when the task executes.
        TaskScheduler.schedule(new TaskScheduler.ScheduledTask("ConfigRequest", 0L, "") {
            @Override
            public void execute() {
                // url and timeout are read when the task runs, so they must be set before then.
                NetworkClient.Response reply = new NetworkClient.RequestBuilder(url).setTimeout(timeout).send();
                ApiResponse response;
                // Any reply with a body is parsed, whatever its status code.
                if (reply.getBody() != null) {
                    response = AdResponseParser.parseApiResponse(reply.getBody(), false);
                } else {
                    response = new ApiResponse();
                    response.setErrorCode(reply.getCode());
                    response.setErrorMsg("Network Error");
                }
                report(response, 0L);
            }
        });
    }
}
