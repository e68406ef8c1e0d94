package lib.page.core;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A VAST ad read by {@link AdResponseParser#parseVastAd}. Lists and maps stay null until the parser
 * finds an entry for them.
 */
public class VastAd {
    /**
     * The fields are public and the setters only assign them, so both ways of writing reach the
     * same state.
     */
    public String version;
    /** For a Wrapper: the next VAST tag, not followed. */
    public String adTagUri;
    public String description;
    /** The Linear's skipoffset as written. */
    public String skipOffset;
    /**
     * Each list stays null until its setter runs; an ad with no entry of a kind holds null, not an
     * empty list.
     */
    public ArrayList<String> errors;
    public ArrayList<String> impressions;
    public ArrayList<String> staticResources;
    public ArrayList<String> companionClickThroughs;
    public ArrayList<String> companionClickTrackings;
    public ArrayList<String> videoCompleteCallbacks;
    public ArrayList<String> videoFirstQuartileCallbacks;
    public ArrayList<String> videoMidpointCallbacks;
    public ArrayList<String> videoThirdQuartileCallbacks;
    public ArrayList<String> videoImpressionCallbacks;
    public ArrayList<String> videoStartCallbacks;
    public ArrayList<String> clickThroughs;
    public ArrayList<String> clickTrackings;
    public ArrayList<String> mediaFiles;
    /** Tracking URLs by event name. */
    public HashMap<String, ArrayList<String>> trackingEvents;
    /** Progress tracking URLs by offset in ms (TimeOffsetParser.parse), as text. */
    public HashMap<String, ArrayList<String>> progressTrackingEvents;

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAdTagUri(String adTagUri) {
        this.adTagUri = adTagUri;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Kept as written, e.g. "00:00:05" or a percentage; TimeOffsetParser.parse turns the first
     * into 5000 and the second into -1.
     */
    public void setSkipOffset(String skipOffset) {
        this.skipOffset = skipOffset;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this ad.
     */
    public ArrayList<String> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }

    public ArrayList<String> getImpressions() {
        return impressions;
    }

    public void setImpressions(ArrayList<String> impressions) {
        this.impressions = impressions;
    }

    public void setStaticResources(ArrayList<String> staticResources) {
        this.staticResources = staticResources;
    }

    public void setCompanionClickThroughs(ArrayList<String> companionClickThroughs) {
        this.companionClickThroughs = companionClickThroughs;
    }

    public void setCompanionClickTrackings(ArrayList<String> companionClickTrackings) {
        this.companionClickTrackings = companionClickTrackings;
    }

    public ArrayList<String> getVideoCompleteCallbacks() {
        return videoCompleteCallbacks;
    }

    public void setVideoCompleteCallbacks(ArrayList<String> videoCompleteCallbacks) {
        this.videoCompleteCallbacks = videoCompleteCallbacks;
    }

    public ArrayList<String> getVideoFirstQuartileCallbacks() {
        return videoFirstQuartileCallbacks;
    }

    public void setVideoFirstQuartileCallbacks(ArrayList<String> videoFirstQuartileCallbacks) {
        this.videoFirstQuartileCallbacks = videoFirstQuartileCallbacks;
    }

    public ArrayList<String> getVideoMidpointCallbacks() {
        return videoMidpointCallbacks;
    }

    public void setVideoMidpointCallbacks(ArrayList<String> videoMidpointCallbacks) {
        this.videoMidpointCallbacks = videoMidpointCallbacks;
    }

    public ArrayList<String> getVideoThirdQuartileCallbacks() {
        return videoThirdQuartileCallbacks;
    }

    public void setVideoThirdQuartileCallbacks(ArrayList<String> videoThirdQuartileCallbacks) {
        this.videoThirdQuartileCallbacks = videoThirdQuartileCallbacks;
    }

    public ArrayList<String> getVideoImpressionCallbacks() {
        return videoImpressionCallbacks;
    }

    public void setVideoImpressionCallbacks(ArrayList<String> videoImpressionCallbacks) {
        this.videoImpressionCallbacks = videoImpressionCallbacks;
    }

    public ArrayList<String> getVideoStartCallbacks() {
        return videoStartCallbacks;
    }

    public void setVideoStartCallbacks(ArrayList<String> videoStartCallbacks) {
        this.videoStartCallbacks = videoStartCallbacks;
    }

    public ArrayList<String> getClickThroughs() {
        return clickThroughs;
    }

    public void setClickThroughs(ArrayList<String> clickThroughs) {
        this.clickThroughs = clickThroughs;
    }

    public ArrayList<String> getClickTrackings() {
        return clickTrackings;
    }

    public void setClickTrackings(ArrayList<String> clickTrackings) {
        this.clickTrackings = clickTrackings;
    }

    public ArrayList<String> getMediaFiles() {
        return mediaFiles;
    }

    public void setMediaFiles(ArrayList<String> mediaFiles) {
        this.mediaFiles = mediaFiles;
    }

    /**
     * Keys are event names; looking up an event that is not listed gives null, as with any
     * HashMap.
     */
    public HashMap<String, ArrayList<String>> getTrackingEvents() {
        return trackingEvents;
    }

    /**
     * Replaces the whole map, so entries from an earlier map are dropped.
     */
    public void setTrackingEvents(HashMap<String, ArrayList<String>> trackingEvents) {
        this.trackingEvents = trackingEvents;
    }

    /**
     * Keys are millisecond offsets as text, e.g. "3723500" for "01:02:03.5".
     */
    public HashMap<String, ArrayList<String>> getProgressTrackingEvents() {
        return progressTrackingEvents;
    }

    public void setProgressTrackingEvents(HashMap<String, ArrayList<String>> progressTrackingEvents) {
        this.progressTrackingEvents = progressTrackingEvents;
    }
}
