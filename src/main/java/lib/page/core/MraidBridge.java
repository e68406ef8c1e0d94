package lib.page.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK side of an MRAID creative. It records which MRAID events the creative listens to, so only
 * those are fired.
 */
public class MraidBridge {
    public final Set<String> listenedEvents = new HashSet<>();

    public void listenerChanged(String event, boolean hasListeners) {
        if (hasListeners) {
            // A set, so repeated reports for one event keep a single entry.
            listenedEvents.add(event);
        } else {
            listenedEvents.remove(event);
        }
    }
}
