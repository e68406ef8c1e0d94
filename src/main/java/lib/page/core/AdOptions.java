package lib.page.core;

/**
 * Ad display options.
 */
public class AdOptions {
    /** How a fullscreen banner is shown: sent as fullscreen_type=basic or popup. */
    public enum FullscreenType {
        /**
         * Only these two values exist; no other fullscreen_type can be expressed.
         */
        Basic, Popup
    }
}
