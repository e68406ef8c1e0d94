/*
 * Turns JSON text from an ad server into the project's response and ad objects: a generic envelope
 * with error code, message and body; a native ad; and a VAST video ad whose JSON form is fetched
 * from a tag. parseApiResponse and parseNativeAd parse the string they are given, while
 * parseVastAd first sends a request through NetworkClient and reads the JSON that comes back. The
 * VAST path walks down from Ad to InLine or Wrapper, then to Creatives. Its repeatable elements
 * may be a single object, an array or plain text, and array entries are read through contentAt.
 * Each VastAd list is read back, appended to and stored again, so entries from several creatives
 * build up in one list. Parse failures that the methods catch become an error code for the
 * envelope and null for the two ad types.
 */
package lib.page.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods, so callers use it through the class name and
 * never create an instance.
 */
public abstract class AdResponseParser {

  /**
   * Never returns null: a ApiResponse is always built, and any failure while reading the envelope
   * is folded into its error code and message instead of being thrown.
   */
  public static ApiResponse parseApiResponse(String apiResponse, boolean hashCheck) {
    ApiResponse response = new ApiResponse();

    try {
      JSONObject bodyObject = new JSONObject(apiResponse);

      // error_code is read as text and parsed, so both "404" and 404 give 404, and a missing key
      // gives 200. A non-numeric value makes parseInt throw, which lands in the catch below and
      // reports 3002.
      response.setErrorCode(Integer.parseInt(bodyObject.optString("error_code", "200")));
      response.setErrorMsg(bodyObject.optString("error_msg"));

      // The body is only set when the key exists. If it exists but is not an object, getJSONObject
      // throws and the catch replaces the code already set with 3002.
      if (bodyObject.has("body")) {
        response.setBody(bodyObject.getJSONObject("body"));
      }

      // The digest covers the raw text's bytes in the platform default charset. A missing SHA-1
      // provider is only printed, and the response keeps the values parsed above.
      if (hashCheck) {
        try {
          MessageDigest md = MessageDigest.getInstance("SHA-1");

          byte[] sha1hash;
          md.update(apiResponse.getBytes());
          sha1hash = md.digest();

          // the hex form of each digest byte is built but not kept
          for (byte aSha1hash : sha1hash) {
            String.format("%02x", aSha1hash);
          }
        } catch (NoSuchAlgorithmException e) {
          e.printStackTrace();
        }
      }
    } catch (Throwable e) {
      // Throwable is caught, so malformed JSON, a non-numeric code and a non-object body all end
      // here. Each of them overwrites whatever code and message were set before the failure.
      e.printStackTrace();
      response.setErrorCode(3002);
      response.setErrorMsg("Invalid JSON Format");
    }

    return response;
  }

  /**
   * Returns null, after logging the message, when anything in the payload fails to parse;
   * otherwise only the fields whose assets or keys are present are set on the new NativeAd.
   */
  public static NativeAd parseNativeAd(String json) {
    NativeAd nativeAd = new NativeAd();

    try {
      JSONObject bodyObject = new JSONObject(json);
      // The "native" value is taken as text and parsed again into its own object. A missing or
      // unparseable entry makes this constructor throw, and the method returns null.
      JSONObject nativeObject = new JSONObject(bodyObject.optString("native"));
      // assets is required: without it getJSONArray throws and the whole ad is dropped, even if
      // link or trackers are present.
      JSONArray assestsArray = nativeObject.getJSONArray("assets");

      for (int i = 0; i < assestsArray.length(); i++) {
        JSONObject assestsObject = assestsArray.getJSONObject(i);

        // Each asset's id is compared against every asset type in turn, so one entry can fill at
        // most the fields whose type matches. If a later asset carries the same id, its value
        // replaces the earlier one. A matching asset that lacks its inner object ("title", "data",
        // "img" or "video") throws and ends in null.
        if (assestsObject.optString("id").equals(NativeAd.AssetType.TITLE_ASSET.toString())) {
          nativeAd.setTitle(assestsObject.getJSONObject("title").optString("text"));
        }
        if (assestsObject.optString("id").equals(NativeAd.AssetType.ADVERTISER_ASSET.toString())) {
          nativeAd.setAdvertiser(assestsObject.getJSONObject("data").optString("value"));
        }
        if (assestsObject.optString("id").equals(NativeAd.AssetType.CTA_ASSET.toString())) {
          nativeAd.setCta(assestsObject.getJSONObject("data").optString("value"));
        }
        if (assestsObject.optString("id").equals(NativeAd.AssetType.DESCRIPTION_ASSET.toString())) {
          nativeAd.setDescription(assestsObject.getJSONObject("data").optString("value"));
        }
        if (assestsObject.optString("id").equals(NativeAd.AssetType.MAIN_IMAGE_ASSET.toString())) {
          nativeAd.setMainImageUrl(assestsObject.getJSONObject("img").optString("url"));
        }
        if (assestsObject.optString("id").equals(NativeAd.AssetType.ICON_IMAGE_ASSET.toString())) {
          nativeAd.setIconImageUrl(assestsObject.getJSONObject("img").optString("url"));
        }
        if (assestsObject.optString("id").equals(NativeAd.AssetType.MAIN_VIDEO_ASSET.toString())) {
          nativeAd.setMainVideoVastTag(assestsObject.getJSONObject("video").optString("vasttag"));
        }
      }

      // LinkedHashMap keeps insertion order, so the link map holds just the "url" entry, and the
      // tracker maps below list their URLs in array order.
      if (nativeObject.has("link")) {
        JSONObject linkObject = nativeObject.getJSONObject("link");
        LinkedHashMap<String, String> link = new LinkedHashMap<>();
        link.put("url", linkObject.optString("url"));
        nativeAd.setLink(link);

        // Click trackers are keyed by their position as text. For example, ["a","b"] gives
        // {"0":"a","1":"b"}.
        if (linkObject.has("clicktrackers")) {
          JSONArray clickTrackerArray = linkObject.getJSONArray("clicktrackers");
          LinkedHashMap<String, String> clickTrackerLink = new LinkedHashMap<>();

          for (int j = 0; j < clickTrackerArray.length(); j++) {
            clickTrackerLink.put(String.valueOf(j), clickTrackerArray.optString(j));
          }
          nativeAd.setClickTrackers(clickTrackerLink);
        }
      }

      // Only entries whose event reads "1" and that carry a url are kept, and each is keyed by its
      // index in the full array. For example, [{event 2}, {event 1, url u}] gives {"1": u}, so
      // keys can skip numbers. If nothing matches, the map stays empty but is still set.
      if (nativeObject.has("eventtrackers")) {
        JSONArray eventTrackerArray = nativeObject.getJSONArray("eventtrackers");
        LinkedHashMap<String, String> eventTrackerLink = new LinkedHashMap<>();
        for (int k = 0; k < eventTrackerArray.length(); k++) {
          JSONObject eventTrackerObject = eventTrackerArray.getJSONObject(k);
          // optString turns a numeric event of 1 into "1", so numeric and string forms both match.
          if (eventTrackerObject.has("event") && eventTrackerObject.optString("event").equals("1") && eventTrackerObject.has("url")) {
            eventTrackerLink.put(String.valueOf(k), eventTrackerObject.optString("url"));
          }
        }
        nativeAd.setEventTrackers(eventTrackerLink);
      }

      // Privacy is set only when ext.privacy has both imageurl and clickurl; one of them alone
      // leaves the privacy field unset.
      if (nativeObject.has("ext")) {
        if (nativeObject.getJSONObject("ext").has("privacy")) {
          JSONObject privacyObject = nativeObject.getJSONObject("ext").getJSONObject("privacy");
          if (privacyObject.has("imageurl") && privacyObject.has("clickurl")) {
            LinkedHashMap<String, String> privacyLink = new LinkedHashMap<>();
            privacyLink.put("imageurl", privacyObject.optString("imageurl"));
            privacyLink.put("clickurl", privacyObject.optString("clickurl"));
            nativeAd.setPrivacy(privacyLink);
          }
        }
      }
    } catch (Throwable t) {
      // Any failure, including a missing nested object or a non-object array entry, discards
      // everything parsed so far.
      Logger.error(t.getMessage());
      return null;
    }

    return nativeAd;
  }

  /**
   * Returns null when the fetch gives no JSON, when VAST or Ad is missing, on any JSONException,
   * or when a MediaFile has an unexpected type. Only JSONException is caught, so other runtime
   * exceptions reach the caller. A VastAd that is only partly filled is returned when Ad has
   * neither InLine nor Wrapper, when a Wrapper has no Creatives, or when Creative has an
   * unexpected type.
   */
  public static VastAd parseVastAd(String tag) {
    VastAd vastAd = new VastAd();

    // The tag is sent as a request, and the JSON that NetworkClient hands back is what gets
    // parsed. This call is outside the try block, so nothing it throws is caught here.
    JSONObject jsonObject = new NetworkClient.RequestBuilder(String.valueOf(tag)).send().getJsonObject();

    if (jsonObject == null) {
      return null;
    }

    try {
      if (!jsonObject.has("VAST")) {
        return null;
      }

      JSONObject vastObject = jsonObject.optJSONObject("VAST");

      // The version is set before the Ad checks, so an ad returned early still carries it.
      vastAd.setVersion(vastObject.optString("version"));

      if (!vastObject.has("Ad")) {
        return null;
      }

      JSONObject adObject;

      // InLine is preferred over Wrapper when both are present. Only a Wrapper contributes an ad
      // tag URI.
      if (vastObject.getJSONObject("Ad").has("InLine")) {
        adObject = vastObject.getJSONObject("Ad").getJSONObject("InLine");
      } else if (vastObject.getJSONObject("Ad").has("Wrapper")) {
        adObject = vastObject.getJSONObject("Ad").getJSONObject("Wrapper");

        if (adObject.has("VASTAdTagURI")) {
          vastAd.setAdTagUri(adObject.optString("VASTAdTagURI"));
        }
      } else {
        // With neither InLine nor Wrapper, the ad holds only its version.
        return vastAd;
      }

      if (adObject.has("Description")) {
        vastAd.setDescription(adObject.optString("Description"));
      }

      // Error is taken as a single text value; each branch that reads a list falls back to a new
      // list when the ad has none yet.
      if (adObject.has("Error")) {
        ArrayList<String> errors;

        if (vastAd.getErrors() == null) {
          errors = new ArrayList<>();
        } else {
          errors = vastAd.getErrors();
        }

        errors.add(adObject.optString("Error"));
        vastAd.setErrors(errors);
      }

      if (adObject.has("Impression")) {
        ArrayList<String> impressions;

        if (vastAd.getImpressions() == null) {
          impressions = new ArrayList<>();
        } else {
          impressions = vastAd.getImpressions();
        }

        // A single Impression object and each object entry of an array contribute their
        // "content"; an Impression without attributes is plain text and is added as is.
        if (adObject.get("Impression") instanceof JSONObject) {
          // For a single Impression object, only its "content" text is kept.
          impressions.add(adObject.getJSONObject("Impression").optString("content"));
        } else if (adObject.get("Impression") instanceof JSONArray) {
          JSONArray impressionArray = adObject.getJSONArray("Impression");

          for (int i = 0; i < impressionArray.length(); i++) {
            // Each array entry goes through contentAt, so an array may mix objects with attributes
            // and plain strings.
            impressions.add(contentAt(impressionArray, i));
          }
        } else {
          // Anything else, such as a bare string, is stored through optString as it stands.
          impressions.add(adObject.optString("Impression"));
        }

        vastAd.setImpressions(impressions);
      }

      // "Creatives" is required for InLine; its absence there throws JSONException and the method
      // returns null. A Wrapper may leave it out and keeps what was read above.
      if (!adObject.has("Creatives") && !vastObject.getJSONObject("Ad").has("InLine")) {
        return vastAd;
      }

      // For InLine, this is where a missing Creatives throws and the whole parse returns null.
      JSONObject creativesObject = adObject.getJSONObject("Creatives");

      // Without a Creative key there is nothing to read, and the ad keeps the fields read above.
      if (creativesObject.has("Creative")) {
        JSONArray creativeArray;

        // A single Creative object is wrapped in a new one-element array, so both loops below
        // treat one and many alike.
        if (creativesObject.get("Creative") instanceof JSONObject) {
          creativeArray = new JSONArray();
          creativeArray.put(creativesObject.get("Creative"));
        } else if (creativesObject.get("Creative") instanceof JSONArray) {
          creativeArray = creativesObject.getJSONArray("Creative");
        } else {
          // A Creative of any other type, such as a string, returns what was read so far without
          // touching companions or linear data.
          return vastAd;
        }

        // First pass over the creatives: only companions are read here. Linear data is read in a
        // second pass, so a creative's own companion and linear entries are not interleaved.
        for (int i = 0; i < creativeArray.length(); i++) {
          if (creativeArray.getJSONObject(i).has("CompanionAds")) {
            JSONObject companionAdsObject = creativeArray.getJSONObject(i).getJSONObject("CompanionAds");

            if (companionAdsObject.has("Companion")) {
              // These lists come straight from the VastAd fields when they exist, so additions are
              // seen across creatives; each is then stored again after the Companion loop.
              ArrayList<String> staticResources = vastAd.staticResources == null
                      ? new ArrayList<>() : vastAd.staticResources;
              ArrayList<String> companionClickThroughs = vastAd.companionClickThroughs == null
                      ? new ArrayList<>() : vastAd.companionClickThroughs;
              ArrayList<String> companionClickTrackings = vastAd.companionClickTrackings == null
                      ? new ArrayList<>() : vastAd.companionClickTrackings;
              JSONObject companionObject = null;

              // One pass per Companion entry: the array's length, or once for a single object.
              int companionCount = companionAdsObject.get("Companion") instanceof JSONArray
                      ? companionAdsObject.getJSONArray("Companion").length() : 1;
              for (int j = 0; j < companionCount; j++) {
                String tempStaticResource;

                // Checked again on each pass; for a single object, companionObject is the same
                // object on the one pass.
                if (companionAdsObject.get("Companion") instanceof JSONArray) {
                  companionObject = companionAdsObject.getJSONArray("Companion").getJSONObject(j);
                } else if (companionAdsObject.get("Companion") instanceof JSONObject) {
                  companionObject = companionAdsObject.getJSONObject("Companion");
                }

                // StaticResource is required: if a Companion lacks it, get throws and the whole
                // parse returns null. An object contributes its "content", and an array
                // contributes each of its entries.
                if (companionObject.get("StaticResource") instanceof JSONObject) {
                  tempStaticResource = companionObject.getJSONObject("StaticResource").optString("content");
                  staticResources.add(tempStaticResource);
                } else if (companionObject.get("StaticResource") instanceof JSONArray) {
                  for (int x = 0; x < companionObject.getJSONArray("StaticResource").length(); x++) {
                    staticResources.add(contentAt(companionObject.getJSONArray("StaticResource"), x));
                  }
                } else {
                  // A plain-text StaticResource is added as it stands.
                  tempStaticResource = companionObject.optString("StaticResource");
                  staticResources.add(tempStaticResource);
                }

                // Unlike StaticResource, click-throughs and click-trackings are optional per
                // Companion and are skipped when absent.
                if (companionObject.has("CompanionClickThrough")) {
                  String tempCompanionClickThrough;

                  if (companionObject.get("CompanionClickThrough") instanceof JSONObject) {
                    tempCompanionClickThrough = companionObject.getJSONObject("CompanionClickThrough").optString("content");
                    companionClickThroughs.add(tempCompanionClickThrough);
                  } else if (companionObject.get("CompanionClickThrough") instanceof JSONArray) {
                    for (int p = 0; p < companionObject.getJSONArray("CompanionClickThrough").length(); p++) {
                      companionClickThroughs.add(contentAt(companionObject.getJSONArray("CompanionClickThrough"), p));
                    }
                  } else {
                    tempCompanionClickThrough = companionObject.optString("CompanionClickThrough");
                    companionClickThroughs.add(tempCompanionClickThrough);
                  }
                }

                if (companionObject.has("CompanionClickTracking")) {
                  String tempCompanionClickTracking;

                  // The object and plain-text cases only set the temporary value; the shared add
                  // after this if chain stores it.
                  if (companionObject.get("CompanionClickTracking") instanceof JSONObject) {
                    tempCompanionClickTracking = companionObject.getJSONObject("CompanionClickTracking").optString("content");
                  } else if (companionObject.get("CompanionClickTracking") instanceof JSONArray) {
                    for (int r = 0; r < companionObject.getJSONArray("CompanionClickTracking").length(); r++) {
                      companionClickTrackings.add(contentAt(companionObject.getJSONArray("CompanionClickTracking"), r));
                    }

                    // After an array, continue moves on to the next Companion, so the single add
                    // below is skipped and the entries are not added twice. It also ends this
                    // Companion's pass, and nothing follows it in the loop.
                    continue;
                  } else {
                    tempCompanionClickTracking = companionObject.optString("CompanionClickTracking");
                  }

                  companionClickTrackings.add(tempCompanionClickTracking);
                }
              }

              // Each creative with companions appends to the lists of the creatives before it.
              vastAd.setStaticResources(staticResources);
              vastAd.setCompanionClickThroughs(companionClickThroughs);
              vastAd.setCompanionClickTrackings(companionClickTrackings);
            }
          }
        }

        // Second pass: Linear data from every creative is added to the same ad, in creative order.
        for (int i = 0; i < creativeArray.length(); i++) {
          if (creativeArray.getJSONObject(i).has("Linear")) {
            JSONObject linearObject = creativeArray.getJSONObject(i).getJSONObject("Linear");

            // Later Linear entries with skipoffset replace earlier ones, so the last such creative
            // wins.
            if (linearObject.has("skipoffset")) {
              vastAd.setSkipOffset(linearObject.optString("skipoffset"));
            }

            // The named callback keys below are read one by one with the same object, array or
            // plain-text rules as Impression, each into its own list.
            if (linearObject.has("TrackingEvents")) {
              JSONObject trackingEventsObject = linearObject.getJSONObject("TrackingEvents");

              if (trackingEventsObject.has("VideoCompleteCallback")) {
                ArrayList<String> videoCompleteCallbacks;

                if (vastAd.getVideoCompleteCallbacks() == null) {
                  videoCompleteCallbacks = new ArrayList<>();
                } else {
                  videoCompleteCallbacks = vastAd.getVideoCompleteCallbacks();
                }

                String tempVideoCompleteCallbacks;

                if (trackingEventsObject.get("VideoCompleteCallback") instanceof JSONObject) {
                  tempVideoCompleteCallbacks = trackingEventsObject.getJSONObject("VideoCompleteCallback").optString("content");
                  videoCompleteCallbacks.add(tempVideoCompleteCallbacks);
                } else if (trackingEventsObject.get("VideoCompleteCallback") instanceof JSONArray) {
                  for (int j = 0; j < trackingEventsObject.getJSONArray("VideoCompleteCallback").length(); j++) {
                    videoCompleteCallbacks.add(contentAt(trackingEventsObject.getJSONArray("VideoCompleteCallback"), j));
                  }
                } else {
                  tempVideoCompleteCallbacks = trackingEventsObject.optString("VideoCompleteCallback");
                  videoCompleteCallbacks.add(tempVideoCompleteCallbacks);
                }

                vastAd.setVideoCompleteCallbacks(videoCompleteCallbacks);
              }

              if (trackingEventsObject.has("VideoFirstQuartileCallback")) {
                ArrayList<String> videoFirstQuartileCallbacks;

                if (vastAd.getVideoFirstQuartileCallbacks() == null) {
                  videoFirstQuartileCallbacks = new ArrayList<>();
                } else {
                  videoFirstQuartileCallbacks = vastAd.getVideoFirstQuartileCallbacks();
                }

                String tempVideoFirstQuartileCallbacks;

                if (trackingEventsObject.get("VideoFirstQuartileCallback") instanceof JSONObject) {
                  tempVideoFirstQuartileCallbacks = trackingEventsObject.getJSONObject("VideoFirstQuartileCallback").optString("content");
                  videoFirstQuartileCallbacks.add(tempVideoFirstQuartileCallbacks);
                } else if (trackingEventsObject.get("VideoFirstQuartileCallback") instanceof JSONArray) {
                  for (int j = 0; j < trackingEventsObject.getJSONArray("VideoFirstQuartileCallback").length(); j++) {
                    videoFirstQuartileCallbacks.add(contentAt(trackingEventsObject.getJSONArray("VideoFirstQuartileCallback"), j));
                  }
                } else {
                  tempVideoFirstQuartileCallbacks = trackingEventsObject.optString("VideoFirstQuartileCallback");
                  videoFirstQuartileCallbacks.add(tempVideoFirstQuartileCallbacks);
                }

                vastAd.setVideoFirstQuartileCallbacks(videoFirstQuartileCallbacks);
              }

              if (trackingEventsObject.has("VideoMidpointCallback")) {
                ArrayList<String> videoMidpointCallbacks;

                if (vastAd.getVideoMidpointCallbacks() == null) {
                  videoMidpointCallbacks = new ArrayList<>();
                } else {
                  videoMidpointCallbacks = vastAd.getVideoMidpointCallbacks();
                }

                String tempVideoMidpointCallbacks;

                if (trackingEventsObject.get("VideoMidpointCallback") instanceof JSONObject) {
                  tempVideoMidpointCallbacks = trackingEventsObject.getJSONObject("VideoMidpointCallback").optString("content");
                  videoMidpointCallbacks.add(tempVideoMidpointCallbacks);
                } else if (trackingEventsObject.get("VideoMidpointCallback") instanceof JSONArray) {
                  for (int j = 0; j < trackingEventsObject.getJSONArray("VideoMidpointCallback").length(); j++) {
                    videoMidpointCallbacks.add(contentAt(trackingEventsObject.getJSONArray("VideoMidpointCallback"), j));
                  }
                } else {
                  tempVideoMidpointCallbacks = trackingEventsObject.optString("VideoMidpointCallback");
                  videoMidpointCallbacks.add(tempVideoMidpointCallbacks);
                }

                vastAd.setVideoMidpointCallbacks(videoMidpointCallbacks);
              }

              if (trackingEventsObject.has("VideoThirdQuartileCallback")) {
                ArrayList<String> videoThirdQuartileCallbacks;

                if (vastAd.getVideoThirdQuartileCallbacks() == null) {
                  videoThirdQuartileCallbacks = new ArrayList<>();
                } else {
                  videoThirdQuartileCallbacks = vastAd.getVideoThirdQuartileCallbacks();
                }

                String tempVideoThirdQuartileCallbacks;

                if (trackingEventsObject.get("VideoThirdQuartileCallback") instanceof JSONObject) {
                  tempVideoThirdQuartileCallbacks = trackingEventsObject.getJSONObject("VideoThirdQuartileCallback").optString("content");
                  videoThirdQuartileCallbacks.add(tempVideoThirdQuartileCallbacks);
                } else if (trackingEventsObject.get("VideoThirdQuartileCallback") instanceof JSONArray) {
                  for (int j = 0; j < trackingEventsObject.getJSONArray("VideoThirdQuartileCallback").length(); j++) {
                    videoThirdQuartileCallbacks.add(contentAt(trackingEventsObject.getJSONArray("VideoThirdQuartileCallback"), j));
                  }
                } else {
                  tempVideoThirdQuartileCallbacks = trackingEventsObject.optString("VideoThirdQuartileCallback");
                  videoThirdQuartileCallbacks.add(tempVideoThirdQuartileCallbacks);
                }

                vastAd.setVideoThirdQuartileCallbacks(videoThirdQuartileCallbacks);
              }

              if (trackingEventsObject.has("VideoImpressionCallback")) {
                ArrayList<String> videoImpressionCallbacks;

                if (vastAd.getVideoImpressionCallbacks() == null) {
                  videoImpressionCallbacks = new ArrayList<>();
                } else {
                  videoImpressionCallbacks = vastAd.getVideoImpressionCallbacks();
                }

                String tempVideoImpressionCallbacks;

                if (trackingEventsObject.get("VideoImpressionCallback") instanceof JSONObject) {
                  tempVideoImpressionCallbacks = trackingEventsObject.getJSONObject("VideoImpressionCallback").optString("content");
                  videoImpressionCallbacks.add(tempVideoImpressionCallbacks);
                } else if (trackingEventsObject.get("VideoImpressionCallback") instanceof JSONArray) {
                  for (int j = 0; j < trackingEventsObject.getJSONArray("VideoImpressionCallback").length(); j++) {
                    videoImpressionCallbacks.add(contentAt(trackingEventsObject.getJSONArray("VideoImpressionCallback"), j));
                  }
                } else {
                  tempVideoImpressionCallbacks = trackingEventsObject.optString("VideoImpressionCallback");
                  videoImpressionCallbacks.add(tempVideoImpressionCallbacks);
                }

                vastAd.setVideoImpressionCallbacks(videoImpressionCallbacks);
              }

              // This key is spelled "VideoStartCallBack" with a capital B, and only that exact
              // spelling matches.
              if (trackingEventsObject.has("VideoStartCallBack")) {
                ArrayList<String> videoStartCallbacks;

                if (vastAd.getVideoStartCallbacks() == null) {
                  videoStartCallbacks = new ArrayList<>();
                } else {
                  videoStartCallbacks = vastAd.getVideoStartCallbacks();
                }

                String tempVideoStartCallbacks;

                if (trackingEventsObject.get("VideoStartCallBack") instanceof JSONObject) {
                  tempVideoStartCallbacks = trackingEventsObject.getJSONObject("VideoStartCallBack").optString("content");
                  videoStartCallbacks.add(tempVideoStartCallbacks);
                } else if (trackingEventsObject.get("VideoStartCallBack") instanceof JSONArray) {
                  for (int j = 0; j < trackingEventsObject.getJSONArray("VideoStartCallBack").length(); j++) {
                    videoStartCallbacks.add(contentAt(trackingEventsObject.getJSONArray("VideoStartCallBack"), j));
                  }
                } else {
                  tempVideoStartCallbacks = trackingEventsObject.optString("VideoStartCallBack");
                  videoStartCallbacks.add(tempVideoStartCallbacks);
                }

                vastAd.setVideoStartCallbacks(videoStartCallbacks);
              }
            }

            // TrackingEvents is optional; a single Tracking object is wrapped in an array like
            // the other repeatable elements.
            if (linearObject.has("TrackingEvents") && linearObject.getJSONObject("TrackingEvents").has("Tracking")) {
              JSONArray trackings = linearObject.getJSONObject("TrackingEvents").optJSONArray("Tracking");
              if (trackings == null) {
                // optJSONArray gives null for a single Tracking object, which is then wrapped in a
                // one-element array.
                trackings = new JSONArray().put(linearObject.getJSONObject("TrackingEvents").get("Tracking"));
              }
              HashMap<String, ArrayList<String>> trackingEvents;

              if (vastAd.getTrackingEvents() == null) {
                trackingEvents = new HashMap<>();
              } else {
                trackingEvents = vastAd.getTrackingEvents();
              }

              // Entries are grouped by their event attribute. For example, two entries with event
              // "start" and contents u1 and u2 give {"start": [u1, u2]}, and a later Linear with
              // another "start" appends to the same list.
              for (int j = 0; j < trackings.length(); j++) {
                ArrayList<String> trackingEventContents;
                if (trackingEvents.get(trackings.getJSONObject(j).optString("event")) == null) {
                  trackingEventContents = new ArrayList<>();
                } else {
                  trackingEventContents = trackingEvents.get(trackings.getJSONObject(j).optString("event"));
                }

                trackingEventContents.add(trackings.getJSONObject(j).optString("content"));
                trackingEvents.put(trackings.getJSONObject(j).optString("event"), trackingEventContents);

                // Progress entries are stored twice: in the event map under "progress", and in a
                // second map keyed by the text of TimeOffsetParser's result for their offset.
                if (trackings.getJSONObject(j).optString("event").equals("progress")) {
                  HashMap<String, ArrayList<String>> progressTrackingEvents;

                  if (vastAd.getProgressTrackingEvents() == null) {
                    progressTrackingEvents = new HashMap<>();
                  } else {
                    progressTrackingEvents = vastAd.getProgressTrackingEvents();
                  }

                  ArrayList<String> eventContents;
                  // The offset is parsed the same way for the lookup and for the put, so entries
                  // with equal parsed offsets share one list.
                  if (progressTrackingEvents.get(String.valueOf(TimeOffsetParser.parse(trackings.getJSONObject(j).optString("offset")))) == null) {
                    eventContents = new ArrayList<>();
                  } else {
                    eventContents = vastAd.getProgressTrackingEvents().get(String.valueOf(TimeOffsetParser.parse(trackings.getJSONObject(j).optString("offset"))));
                  }

                  eventContents.add(trackings.getJSONObject(j).optString("content"));
                  progressTrackingEvents.put(String.valueOf(TimeOffsetParser.parse(trackings.getJSONObject(j).optString("offset"))), eventContents);
                  vastAd.setProgressTrackingEvents(progressTrackingEvents);
                }
              }

              vastAd.setTrackingEvents(trackingEvents);
            }

            // ClickThrough and ClickTracking are optional and each follows the same object, array
            // or plain-text rules, appending to the ad's existing lists.
            if (linearObject.has("VideoClicks")) {
              JSONObject videoClicks = linearObject.getJSONObject("VideoClicks");

              if (videoClicks.has("ClickThrough")) {
                ArrayList<String> clickThroughs;

                if (vastAd.getClickThroughs() == null) {
                  clickThroughs = new ArrayList<>();
                } else {
                  clickThroughs = vastAd.getClickThroughs();
                }

                String tempClickThroughs;

                if (videoClicks.get("ClickThrough") instanceof JSONObject) {
                  tempClickThroughs = videoClicks.getJSONObject("ClickThrough").optString("content");
                  clickThroughs.add(tempClickThroughs);
                } else if (videoClicks.get("ClickThrough") instanceof JSONArray) {
                  for (int z = 0; z < videoClicks.getJSONArray("ClickThrough").length(); z++) {
                    clickThroughs.add(contentAt(videoClicks.getJSONArray("ClickThrough"), z));
                  }
                } else {
                  tempClickThroughs = videoClicks.optString("ClickThrough");
                  clickThroughs.add(tempClickThroughs);
                }

                vastAd.setClickThroughs(clickThroughs);
              }

              if (videoClicks.has("ClickTracking")) {
                ArrayList<String> clickTrackings;

                if (vastAd.getClickTrackings() == null) {
                  clickTrackings = new ArrayList<>();
                } else {
                  clickTrackings = vastAd.getClickTrackings();
                }

                String tempClickTrackings;

                if (videoClicks.get("ClickTracking") instanceof JSONObject) {
                  tempClickTrackings = videoClicks.getJSONObject("ClickTracking").optString("content");
                  clickTrackings.add(tempClickTrackings);
                } else if (videoClicks.get("ClickTracking") instanceof JSONArray) {
                  for (int z = 0; z < videoClicks.getJSONArray("ClickTracking").length(); z++) {
                    clickTrackings.add(contentAt(videoClicks.getJSONArray("ClickTracking"), z));
                  }
                } else {
                  tempClickTrackings = videoClicks.optString("ClickTracking");
                  clickTrackings.add(tempClickTrackings);
                }

                vastAd.setClickTrackings(clickTrackings);
              }
            }

            if (linearObject.has("MediaFiles")) {
              JSONArray mediaFilesArray;

              // MediaFiles without a MediaFile key throws and returns null. A single object is
              // wrapped in a one-element array.
              if (linearObject.getJSONObject("MediaFiles").get("MediaFile") instanceof JSONObject) {
                mediaFilesArray = new JSONArray();
                mediaFilesArray.put(linearObject.getJSONObject("MediaFiles").get("MediaFile"));
              } else if (linearObject.getJSONObject("MediaFiles").get("MediaFile") instanceof JSONArray) {
                mediaFilesArray = linearObject.getJSONObject("MediaFiles").getJSONArray("MediaFile");
              } else {
                // Any other MediaFile type, such as plain text, discards the whole ad, unlike
                // Creative, which keeps the partial result.
                return null;
              }

              ArrayList<String> mediaFiles;

              if (vastAd.getMediaFiles() == null) {
                mediaFiles = new ArrayList<>();
              } else {
                mediaFiles = vastAd.getMediaFiles();
              }

              for (int j = 0; j < mediaFilesArray.length(); j++) {
                mediaFiles.add(contentAt(mediaFilesArray, j).trim());
              }

              vastAd.setMediaFiles(mediaFiles);
            }
          }
        }
      }

    } catch (JSONException e) {
      // The message is logged and the stack trace printed; everything gathered up to the failure
      // is discarded.
      Logger.error(e.getMessage());
      e.printStackTrace();
      return null;
    }

    // Reached after both passes over the creatives, and also when a Wrapper has Creatives but no
    // Creative inside them.
    return vastAd;
  }

  /**
   * The text of a repeated element: an entry with attributes is an object holding it as
   * "content"; an entry without them is the plain text itself.
   */
  private static String contentAt(JSONArray entries, int index) throws JSONException {
    // An index past the end makes get throw JSONException, which the callers above turn into a
    // null result.
    return entries.get(index) instanceof JSONObject
            ? entries.getJSONObject(index).optString("content") : entries.getString(index);
  }

}
