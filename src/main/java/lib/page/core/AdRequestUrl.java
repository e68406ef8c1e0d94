/*
 * Assembles the query-string URL for an ad request, an event log call or a third endpoint, picking
 * the extra parameters by which path fragment the base URL contains. Callers create a Builder with
 * the base URL, media key and ad unit id, set the other public fields directly or through setFlag
 * and setPackage, then call build to copy every field into an immutable AdRequestUrl. buildUrl
 * appends shared device and locale parameters, then the branch-specific ones. Values go through
 * StringBuilder's string conversion, so an unset String field appears as the text null and an
 * unset int as 0.
 */
package lib.page.core;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Objects;

public class AdRequestUrl {
    public final String baseUrl;
    public final String mediaKey;
    public final String adUnitId;
    public final String network;
    public final String adFormat;
    public final int fullscreen;
    public final String flag;
    public final String packageName;
    public final AdOptions.FullscreenType fullscreenType;
    public final int width;
    public final int height;
    public final String carrier;
    public final String pkgName;
    public final String videoType;
    public final String videoPosition;
    public final String actionType;
    public final String dspName;
    public final String impResult;

    /**
     * Reads each field once through the builder's static accessors, so later changes to the
     * builder do not alter this instance.
     */
    public AdRequestUrl(Builder builder) {
        this.baseUrl = Builder.baseUrl(builder);
        this.mediaKey = Builder.mediaKey(builder);
        this.adUnitId = Builder.adUnitId(builder);
        this.network = Builder.network(builder);
        this.adFormat = Builder.adFormat(builder);
        this.fullscreen = Builder.fullscreen(builder);
        this.flag = Builder.flag(builder);
        this.packageName = Builder.packageName(builder);
        this.fullscreenType = Builder.fullscreenType(builder);
        this.width = Builder.width(builder);
        this.height = Builder.height(builder);
        this.carrier = Builder.carrier(builder);
        this.pkgName = Builder.pkgName(builder);
        this.videoType = Builder.videoType(builder);
        this.videoPosition = Builder.videoPosition(builder);
        this.actionType = Builder.actionType(builder);
        this.dspName = Builder.dspName(builder);
        this.impResult = Builder.impResult(builder);
    }

    /**
     * Parameters are appended in a fixed order, shared ones first, then at most one endpoint
     * branch; for example, a base URL ending in /ad_req with media key m and ad unit u starts as
     * .../ad_req?media_key=m&adunit_id=u&platform=android&os=android&os_ver=...
     */
    public String buildUrl() {
        StringBuilder builder = new StringBuilder(baseUrl);
        // add media_key adunit_id platform os_ver sdk_ver model lang network
        builder.append("?media_key=");
        builder.append(mediaKey);
        builder.append("&adunit_id=");
        builder.append(adUnitId);
        builder.append("&platform=");
        builder.append("android");
        builder.append("&os=");
        builder.append("android");
        builder.append("&os_ver=");
        builder.append(DeviceInfo.osVersion());
        builder.append("&sdk_ver=");
        builder.append("3.0.9");
        builder.append("&model=");
        builder.append(DeviceInfo.model());
        builder.append("&lang=");
        builder.append(Locale.getDefault().getLanguage());
        builder.append("&network=");
        builder.append(network);
        // The adid parameter is left out entirely when no advertising id is available, rather than
        // sent empty.
        String adid = DeviceInfo.adId();
        if (adid != null) {
            builder.append("&adid=");
            builder.append(adid);
        }
        // add adformat fullscreen
        if (!TextUtils.isEmpty(adFormat)) {
            // adformat and fullscreen travel together and only when adFormat is non-empty;
            // fullscreen is the raw int, such as 0 or 1.
            builder.append("&adformat=");
            builder.append(adFormat);
            builder.append("&fullscreen=");
            builder.append(fullscreen);
        }
        // add params relating to urls
        if (baseUrl.contains("/ad_req")) {
            // add fullscreen_type
            if((Objects.equals(adFormat, "banner")) && fullscreen == 1) {
                // Reached only for a banner with fullscreen equal to 1, where fullscreenType must
                // be non-null; every value other than Basic is sent as popup.
                if (fullscreenType.equals(AdOptions.FullscreenType.Basic)) {
                    builder.append("&fullscreen_type=basic");
                } else {
                    builder.append("&fullscreen_type=popup");
                }
            }
            // width and height are sent on every ad request even if never set, in which case both
            // read 0.
            builder.append("&width=");
            builder.append(width);
            builder.append("&height=");
            builder.append(height);
            builder.append("&adid_use=");
            // The flag is inverted: a usable advertising id is reported as 0 and an unusable one
            // as 1.
            builder.append(DeviceInfo.isAdIdUsable() ? "0" : "1");
            builder.append("&carrier=");
            builder.append(carrier);
            builder.append("&pkg_name=");
            builder.append(pkgName);
            // A negative value such as -1 still sends the key with nothing after it, giving
            // &coppa=; 0 and above are sent as the number.
            int coppa = CoppaConfig.getCoppa();
            builder.append("&coppa=");
            builder.append(coppa > -1 ? coppa : "");
            // The two video parameters are independent, and each is omitted when null or empty.
            if (!TextUtils.isEmpty(videoType)) {
                builder.append("&video_type=");
                builder.append(videoType);
            }
            if (!TextUtils.isEmpty(videoPosition)) {
                builder.append("&video_position=");
                builder.append(videoPosition);
            }
        } else if (baseUrl.contains("/log")) {
            // Runs only when the base URL lacks /ad_req, because that check comes first;
            // actionType must be non-null here since equals is called on it.
            builder.append("&action_type=");
            builder.append(actionType);
            if (actionType.equals("imp")) {
                // imp_result is attached only for the action type imp; other actions send no
                // result.
                builder.append("&imp_result=");
                builder.append(impResult);
            }
            if (!TextUtils.isEmpty(dspName)) {
                builder.append("&dsp_name=");
                builder.append(dspName);
            }
        } else if (baseUrl.contains("/ga")) {
            // Reached only when neither /ad_req nor /log matched; a base URL matching none of the
            // three fragments gets only the shared parameters.
            builder.append("&flag=");
            builder.append(flag);
            builder.append("&package=");
            builder.append(packageName);
        }
        return String.valueOf(builder);
    }

    /**
     * Only the three constructor arguments are final; every other field starts at null or 0 and is
     * assigned directly by callers, except flag and package, which also have chaining setters.
     */
    public static class Builder {
        public final String baseUrl;
        public final String mediaKey;
        public final String adUnitId;
        public String network;
        public String adFormat;
        public int fullscreen;
        public String flag;
        public String packageName;
        public AdOptions.FullscreenType fullscreenType;
        public int width;
        public int height;
        public String carrier;
        public String pkgName;
        public String videoType;
        public String videoPosition;
        public String actionType;
        public String dspName;
        public String impResult;

        public Builder(String baseUrl, String mediaKey, String adUnitId) {
            this.baseUrl = baseUrl;
            this.mediaKey = mediaKey;
            this.adUnitId = adUnitId;
        }

        /**
         * These static accessors are how the AdRequestUrl constructor reads each field; they
         * return values as stored, with no defaults.
         */
        public static String baseUrl(Builder builder) {
            return builder.baseUrl;
        }

        public static String mediaKey(Builder builder) {
            return builder.mediaKey;
        }

        public static String adUnitId(Builder builder) {
            return builder.adUnitId;
        }

        public static String network(Builder builder) {
            return builder.network;
        }

        public static String adFormat(Builder builder) {
            return builder.adFormat;
        }

        public static int fullscreen(Builder builder) {
            return builder.fullscreen;
        }

        public static String flag(Builder builder) {
            return builder.flag;
        }

        public static String packageName(Builder builder) {
            return builder.packageName;
        }

        public static AdOptions.FullscreenType fullscreenType(Builder builder) {
            return builder.fullscreenType;
        }

        public static int width(Builder builder) {
            return builder.width;
        }

        public static int height(Builder builder) {
            return builder.height;
        }

        public static String carrier(Builder builder) {
            return builder.carrier;
        }

        public static String pkgName(Builder builder) {
            return builder.pkgName;
        }

        public static String videoType(Builder builder) {
            return builder.videoType;
        }

        public static String videoPosition(Builder builder) {
            return builder.videoPosition;
        }

        public static String actionType(Builder builder) {
            return builder.actionType;
        }

        public static String dspName(Builder builder) {
            return builder.dspName;
        }

        public static String impResult(Builder builder) {
            return builder.impResult;
        }

        public Builder setFlag(String flag) {
            this.flag = flag;
            return this;
        }

        public Builder setPackage(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Each call takes a fresh snapshot, so one builder can be adjusted and built again for a
         * different URL.
         */
        public AdRequestUrl build() {
            return new AdRequestUrl(this);
        }
    }
}
