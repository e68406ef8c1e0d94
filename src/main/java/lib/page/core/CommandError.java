package lib.page.core;

/**
 * The error an MRAID command reports to the creative.
 */
public class CommandError {
    public final int code;
    public final String message;

    /**
     * Neither value is checked; message may be null.
     */
    public CommandError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
