package lib.page.core;

/**
 * One ad unit of the server config.
 */
public class AdUnitConfig {
    public final String adunitId;
    public final String adFormat;
    public final String size;
    public final int width;
    public final int height;
    public final int fullscreen;
    /** The unit's "interval" from the server. */
    public final long interval;
    /** For video units only. */
    public final String videoType;
    public final String videoPlacement;

    /**
     * Copies every builder field once. Later setter calls on the builder do not change a config
     * that is already built.
     */
    AdUnitConfig(AdUnitBuilder builder) {
        adunitId = builder.adunitId;
        adFormat = builder.adFormat;
        size = builder.size;
        width = builder.width;
        height = builder.height;
        fullscreen = builder.fullscreen;
        interval = builder.interval;
        videoType = builder.videoType;
        videoPlacement = builder.videoPlacement;
    }

    /**
     * Only adunitId and adFormat are required. Any setter left uncalled leaves its field null, or
     * 0 for numbers.
     */
    public static class AdUnitBuilder {
        private final String adunitId;
        private final String adFormat;
        private String size;
        private int width;
        private int height;
        private int fullscreen;
        private long interval;
        private String videoType;
        private String videoPlacement;

        public AdUnitBuilder(String adunitId, String adFormat) {
            this.adunitId = adunitId;
            this.adFormat = adFormat;
        }

        public AdUnitBuilder setSize(String size) {
            this.size = size;
            return this;
        }

        public AdUnitBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public AdUnitBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public AdUnitBuilder setFullscreen(int fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public AdUnitBuilder setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public AdUnitBuilder setVideoType(String videoType) {
            this.videoType = videoType;
            return this;
        }

        public AdUnitBuilder setVideoPlacement(String videoPlacement) {
            this.videoPlacement = videoPlacement;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can build several.
         */
        public AdUnitConfig build() {
            return new AdUnitConfig(this);
        }
    }
}
