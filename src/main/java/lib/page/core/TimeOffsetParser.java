package lib.page.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A wall-clock timestamp that reads back its own text form, and the parser of VAST time offsets.
 */
public class TimeOffsetParser {
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    private final long time;

    /** Now. */
    public TimeOffsetParser() {
        time = System.currentTimeMillis();
    }

    /** Reads the {@link #toString()} form; text it cannot read (such as "") gives the epoch. */
    public TimeOffsetParser(String text) {
        long parsed;
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // The US locale keeps the digits in the same form as toString writes them.
            parsed = new SimpleDateFormat(FORMAT, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            parsed = 0L;
        }
        time = parsed;
    }

    public long millisSince(TimeOffsetParser earlier) {
        // The result is negative when earlier is in fact the later time.
        return time - earlier.time;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat(FORMAT, Locale.US).format(new Date(time));
    }

    /**
     * A VAST offset "HH:MM:SS" or "HH:MM:SS.mmm" in milliseconds. Anything else, a percentage
     * included (it needs the video's duration), gives -1.
     */
    public static long parse(String offset) {
        // A percentage or bare seconds has no two colons, so it returns -1 here.
        String[] parts = offset.trim().split(":");
        if (parts.length != 3) {
            return -1L;
        }
        try {
            // For example, "01:02:03.5" gives (3600 + 120) * 1000 + 3500 = 3723500.
            return (Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60) * 1000
                    + Math.round(Double.parseDouble(parts[2]) * 1000);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
