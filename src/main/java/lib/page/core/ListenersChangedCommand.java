/*
 * Handles the synchronous listenersChanged bridge command by forwarding an event name and whether
 * it has listeners.
 */
package lib.page.core;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class ListenersChangedCommand implements MraidCommand {
  @Override
  public String getName() {
    return "listenersChanged";
  }

  @Override
  public boolean isAsync() {
    return false;
  }

  @Nullable
  @Override
  public CommandError execute(JSONObject json, MraidBridge bridge, boolean webInitiated) {
    final JSONObject params = json.optJSONObject("params");
    // A missing params object gives error 1009; otherwise the method returns null to signal
    // success.
    if (params == null) {
      return new CommandError(1009,
          "Invalid MRAID command for listenersChanged event");
    }

    // Absent fields become a null event and false.
    final String event = params.optString("event", null);
    final boolean hasListeners = params.optBoolean("hasListeners", false);
    bridge.listenerChanged(event, hasListeners);
    return null;
  }
}
