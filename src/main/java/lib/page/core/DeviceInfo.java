package lib.page.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

/**
 * Device facts sent with ad and config requests.
 */
public final class DeviceInfo {
    /**
     * The advertising id, set by whoever obtains it (no ad-id service is part of this app); null
     * while none is known.
     */
    public static String advertisingId;
    /** Whether the user has asked to limit ad tracking. */
    public static boolean limitAdTracking;

    private DeviceInfo() {
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The model, encoded for use as a URL query value (a model name may hold spaces). */
    public static String model() {
        return Uri.encode(Build.MODEL);
    }

    /** @return the advertising id, or null when none is available */
    public static String adId() {
        return advertisingId;
    }

    public static boolean isAdIdUsable() {
        // No usable id while none is known or while tracking is limited.
        return advertisingId != null && !limitAdTracking;
    }

    /** Timer-driven config reloads pause while the screen is off. */
    public static boolean isReloadPaused(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Without a power service the reloads are not paused; isInteractive is false while the
        // screen is off.
        return pm != null && !pm.isInteractive();
    }

    /** @return the connected active network, or null when the device is offline */
    public static Object getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is active but not yet connected counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info : null;
    }
}
