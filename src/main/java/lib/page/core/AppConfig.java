package lib.page.core;

/**
 * Settings of the ad SDK's server. Both addresses point at this machine unless a caller sets them.
 */
public final class AppConfig {
    /** The config endpoint; request parameters are appended to it. */
    public static String baseUrl = "http://127.0.0.1:8080";
    /** Where PackageCollector posts newly installed packages. */
    public static String packageUrl = "http://127.0.0.1:8080/package";
    /** Normal delay between config reloads, in milliseconds. */
    public static int configReloadInterval = 30 * 60 * 1000;

    /**
     * Holds static settings only; the private constructor stops instances being made.
     */
    private AppConfig() {
    }
}
