package lib.page.core;

import java.util.LinkedHashMap;

/**
 * A native ad read by {@link AdResponseParser#parseNativeAd}.
 */
public class NativeAd {
    /** The assets of an OpenRTB native reply; toString() is the asset id the reply carries. */
    public enum AssetType {
        /**
         * Changing a number changes which reply asset maps to the constant.
         */
        TITLE_ASSET(1), ADVERTISER_ASSET(2), CTA_ASSET(3), DESCRIPTION_ASSET(4),
        MAIN_IMAGE_ASSET(5), ICON_IMAGE_ASSET(6), MAIN_VIDEO_ASSET(7);

        private final int id;

        AssetType(int id) {
            this.id = id;
        }

        @Override
        public String toString() {
            // Gives the id, not the constant name, so use name() where the name is wanted.
            return String.valueOf(id);
        }
    }

    /**
     * No field is set by the constructor, so each one starts null until its setter runs.
     */
    public String title;
    public String advertiser;
    public String cta;
    public String description;
    public String mainImageUrl;
    public String iconImageUrl;
    public String mainVideoVastTag;
    /** Key "url". */
    public LinkedHashMap<String, String> link;
    /** Keyed by the tracker's index: "0", "1", ... */
    public LinkedHashMap<String, String> clickTrackers;
    public LinkedHashMap<String, String> eventTrackers;
    /** Keys "imageurl" and "clickurl". */
    public LinkedHashMap<String, String> privacy;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public void setMainVideoVastTag(String mainVideoVastTag) {
        this.mainVideoVastTag = mainVideoVastTag;
    }

    public void setLink(LinkedHashMap<String, String> link) {
        // The map is kept as given, not copied.
        this.link = link;
    }

    public void setClickTrackers(LinkedHashMap<String, String> clickTrackers) {
        this.clickTrackers = clickTrackers;
    }

    public void setEventTrackers(LinkedHashMap<String, String> eventTrackers) {
        this.eventTrackers = eventTrackers;
    }

    public void setPrivacy(LinkedHashMap<String, String> privacy) {
        this.privacy = privacy;
    }
}
