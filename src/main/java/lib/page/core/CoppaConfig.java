/*
 * Fetches SDK settings from a server, applies them, and keeps refetching them on a timer.
 * requestConfig sends a ConfigRequest, or a FallbackConfigRequest when there is no active network,
 * and each completion or timer expiry comes back through onTaskEvent, dispatched by tag. A
 * successful body goes to applyConfig, which stores preferences, fills adUnits, notifies
 * configListeners and may start package collection. The configInProgress flag stops requestConfig
 * from overlapping requests, and fastRetry chooses between a 2-second delay and the normal reload
 * delay. The shared instance comes from InstanceHolder, and context must be set before requests or
 * responses are handled.
 */
package lib.page.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import java.util.ConcurrentModificationException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 서버로 부터 Sdk 환경설정 값을 수신
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CoppaConfig implements TaskMessage.TaskListener {

    public static int lastConfigStatus = -1;
    public String appKey;
    /**
     * Close delay in milliseconds, converted from the server's close_delay in seconds; for
     * example, 3 becomes 3000.
     */
    public int closeDelay;

    public ConfigRequest configRequest;
    public FallbackConfigRequest fallbackRequest;
    /**
     * Set when a request starts and cleared when its tag 1 or tag 3 result arrives; while it is
     * set, requestConfig does nothing.
     */
    public boolean configInProgress;
    /**
     * When true, the next reload fires after 2000 ms instead of after
     * AppConfig.configReloadInterval.
     */
    public boolean fastRetry = false;
    public ReloadTimer reloadTimer;
    
    public Context context;
    /**
     * Ad unit settings keyed by adunit_id. The keys are sent, comma-joined, with every config
     * request, and entries are replaced by id but never removed in this class.
     */
    public final HashMap<String, AdUnitConfig> adUnits = new HashMap<>();
    /**
     * Listeners told that config is ready after each ad unit parse; notification locks on this
     * map.
     */
    public final HashMap<String, ConfigListener> configListeners = new HashMap<>();

    /**
     * 인스턴스 반환 메소드
     * @return CoppaConfig
     */
    public static CoppaConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 최종적으로 요청된 App Config 정보 상태 반환
     * @return 요청 결과 상태
     */
    public static int getLastConfigStatus() { return lastConfigStatus; }

    /**
     * The app's COPPA (child-directed treatment) flag, sent as coppa= in ad requests: 0 or 1, or
     * -1 while unset.
     */
    public static int coppa = -1;

    public static int getCoppa() { return coppa; }

    /**
     * App Config 정보 수신 리스너
     */
    public interface ConfigListener {
        /**
         * Config Request 응답 후 반환되는 callback
         */
        void onServerConfigReady();
    }

    /**
     * 서버에서 요청되는 middleware error_code에 따라 다음 수신 간격을 지연할지 결정
     * @param message 작업 결과 메시지
     */
    @Override
    public void onTaskEvent(TaskMessage message) {
        // tag 1: config response, 2: reload timer, 3: fallback request
        switch (message.getTag()) {
            // Response event. The in-progress flag is cleared first so that a later requestConfig
            // can proceed.
            case 1:
                setConfigInProgress(false);
                ApiResponse response = (ApiResponse) message.getData();
                // Success needs both a body and error code 0, and it resets fastRetry so the
                // normal interval is used next.
                if (response.getBody() != null && response.getErrorCode() == 0) {
                    Logger.log("Succeeded to receive config Info");
                    fastRetry = false;
                    applyConfig(response.getBody());
                } else {
                    Logger.log("Failed to receive config Info");
                    // A missing or empty body, or error 3002, asks for a fast retry; any other
                    // failure leaves fastRetry as it was.
                    if (response.getBody() == null || response.getBody().length() == 0 ||
                            response.getErrorCode() == 3002) {
                        fastRetry = true;
                    }
                }
                // only fastRetry === true, fast retry(2 sec)
                scheduleReload();
                break;
            // Reload timer fired. A type 5 request is sent unless reloads are paused, in which
            // case a normal-interval timer is restarted; after a request, the next timer is
            // started only when the tag 1 response arrives.
            case 2:
                Logger.log("Reload Config Timeout");
                if (!DeviceInfo.isReloadPaused(context.getApplicationContext())) {
                    requestConfig(5);
                } else {
                    fastRetry = false;
                    scheduleReload();
                }
                break;
            // Fallback finished. The flag is cleared so requestConfig can run again, reusing the
            // fallback's request type. The finished fallback is dropped first, as requestConfig
            // starts a new one while still offline.
            case 3:
                setConfigInProgress(false);
                int fallbackType = fallbackRequest.getRequestType();
                if(fallbackRequest != null) {
                    fallbackRequest.cancel();
                    fallbackRequest = null;
                }
                requestConfig(fallbackType);
                break;
        }
    }
    
    /**
     * Decides whether to run a PackageCollector. A positive allCollectSerial that differs from the
     * stored one forces a full collection and clears the stored package hash and list. Otherwise
     * collection runs only when collectInterval is nonzero and at least that many minutes have
     * passed since LastCollectTime. Example: an interval of 60 with the last collection 45 minutes
     * ago gives timeDiff 45, so the method returns early.
     */
    public final void collectPackageInfo(int allCollectSerial, int collectInterval) {
        TimeOffsetParser now = new TimeOffsetParser();
        SharedPreferences spPreferences = PrefsHelper.getPreferences(context, "AdMixerPolicy");
        boolean isScheduledAllCollect = false;
        int lastAllCollectSerial = spPreferences.getInt("LastAllCollectSerial", 0);

        // A serial of 0 or below never forces a full collection.
        if (allCollectSerial > 0 && allCollectSerial != lastAllCollectSerial) {
            isScheduledAllCollect = true;
            PrefsHelper.remove(context, "packageHash");
            PrefsHelper.remove(context, "packageList");

            SharedPreferences.Editor editor = spPreferences.edit();
            editor.putInt("LastAllCollectSerial", allCollectSerial);
            // A full collection also resets the interval clock, so the next interval check counts
            // from now.
            editor.putString("LastCollectTime", now.toString());
            editor.apply();
            Logger.log("Last PackageAllCollect Time : " + now + " & Serial : " + allCollectSerial);
        }

        if (!isScheduledAllCollect) {
            String lastPackageCollectingTime = spPreferences.getString("LastCollectTime", "");
            // Dividing milliseconds by 60000 gives whole minutes, truncated toward zero.
            long timeDiff = now.millisSince(new TimeOffsetParser(lastPackageCollectingTime)) / 60000;
            // if collectInterval = 0, do not collect, if (timeDiff < collectInterval minute, do not collect
            if (collectInterval == 0 || (timeDiff < collectInterval)) {
                return;
            }

            // The timestamp is saved before the collector starts, so the next run waits a full
            // interval whatever the collector does.
            SharedPreferences.Editor editor = spPreferences.edit();
            editor.putString("LastCollectTime", now.toString());
            editor.apply();
            Logger.log("Last PackageCollect Time : " + now);
        }

        // Reached only for a forced full collection or an elapsed interval.
        PackageCollector packageCollector = new PackageCollector(context, getAppKey());
        packageCollector.start();
    }
    /**
     * App Key 정보 반환
     * @return app_key
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * SDK Background 정보 반환
     * @return sdkBg 설정 값
     */
    public int getSdkBackground(){
        // Returns 0 when context is missing, when nothing is stored, or when the read throws.
        try{
            if (context != null) {
                return PrefsHelper.getInt(context.getApplicationContext(), "sdkBg", 0);
            }else{
                return 0;
            }
        }catch(Exception e){
            Logger.log(e.getMessage());
            return 0;
        }
    }

    /**
     * Applies one config body. Each optional key has its own try, so a missing or mistyped key
     * skips only that setting, and parseAdUnits and collectPackageInfo run even if the outer catch
     * fires. When pkg_interval and pkg_collect are both absent, both stay 0 and no package
     * collection happens.
     */
    public final void applyConfig(JSONObject jsonObject) {
        // collect Package Info
        int collectInterval = 0;
        int allCollectSerial = 0;
        try {
            try {
                PrefsHelper.putInt(context.getApplicationContext(), "sdkBg", jsonObject.getInt("sdk_background") );
            } catch (JSONException e) {
                // empty
            }
            try {
                setCloseDelay(jsonObject.getInt("close_delay") * 1000);
            } catch (JSONException e) {
                // empty
            }
            
            try {
                collectInterval = jsonObject.getInt("pkg_interval");
            } catch (JSONException e) {
                // empty
            }
            try {
                allCollectSerial = jsonObject.getInt("pkg_collect");
            } catch (JSONException e) {
                // empty
            }
            try {
                if(jsonObject.has("monitoring_type")) {
                    PrefsHelper.putInt(context.getApplicationContext(), "monitoring_type", jsonObject.getInt("monitoring_type"));
                }else{
                    // An absent monitoring_type resets the stored value to 0, while an absent
                    // monitoring_url keeps the URL stored before.
                    PrefsHelper.putInt(context.getApplicationContext(), "monitoring_type", 0);
                }
            } catch (JSONException e) {
                // empty
            }

            try {
                if(jsonObject.has("monitoring_url")) {
                    PrefsHelper.putString(context.getApplicationContext(), "monitoring_url", jsonObject.getString("monitoring_url"));
                }
            } catch (JSONException e) {
                // empty
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Invalid Config Data");
        }
        parseAdUnits(jsonObject);
        collectPackageInfo(allCollectSerial, collectInterval);
    }

    public final boolean isConfigInProgress() {
        return configInProgress;
    }

    /**
     * Reads each entry of the adunit array into an AdUnitConfig. A JSONException on any entry
     * stops the loop but keeps the units already added. Video units also need a video object with
     * type and placement.
     */
    public final void parseAdUnits(JSONObject jsonObject) {
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("adunit");
            for (int idx = 0; idx < jsonArray.length(); idx++) {
                JSONObject adunitJson = jsonArray.getJSONObject(idx);

                String adunitId = adunitJson.getString("adunit_id");
                String adFormat = adunitJson.getString("adformat");
                String adSize = adunitJson.getString("size");
                int width = adunitJson.getInt("width");
                int height = adunitJson.getInt("height");
                int fullscreen = adunitJson.getInt("fullscreen");

                long interval = adunitJson.getLong("interval");
                AdUnitConfig.AdUnitBuilder builder;
                builder = new AdUnitConfig
                        .AdUnitBuilder(adunitId, adFormat);
                builder.setSize(adSize);
                builder.setWidth(width);
                builder.setHeight(height);
                builder.setFullscreen(fullscreen);

                builder.setInterval(interval);

                if (adFormat.equals("video")) {
                    builder.setVideoType(adunitJson.getJSONObject("video").getString("type"));
                    builder.setVideoPlacement(adunitJson.getJSONObject("video").getString("placement"));
                }
                adUnits.put(adunitId, builder.build());
            }
        } catch (JSONException e) {
            Logger.log("App Config JSON parsing error");
        }
        // Runs after both a full parse and a parse failure, so listeners fire even when no unit
        // was read.
        notifyConfigListeners();

    }

    public final void setConfigInProgress(boolean inProgress) {
        this.configInProgress = inProgress;
    }

    public final void setCloseDelay(int delay) {
        this.closeDelay = delay;
    }
    /**
     * @param requestType 요청 유형
     */
    public final void requestConfig(int requestType) {
        // Returns at once while a request is in flight; the flag is set before either branch
        // starts.
        if (isConfigInProgress()) {
            return;
        }
        setConfigInProgress(true);
        // network status 검사 -> not connected -> send fallback request
        if (DeviceInfo.getActiveNetwork() == null) {
            fallbackRequest = new FallbackConfigRequest(context, this);
            fallbackRequest.setRequestType(5);
            fallbackRequest.setTag(3);
            fallbackRequest.start();
        }else{
            // The URL carries the app key and the ad unit ids joined by commas; for example, units
            // a and b give "a,b" in the HashMap's iteration order.
            AdRequestUrl url = new AdRequestUrl.Builder(
                    AppConfig.baseUrl,
                    appKey,
                    TextUtils.join(",", adUnits.keySet())).build();

            configRequest = new ConfigRequest(context, this);
            // Uses a 7-second timeout, and tag 1 routes the reply to the response branch of
            // onTaskEvent.
            configRequest.setTimeout(7000L);
            configRequest.setRequestType(requestType);
            configRequest.setTag(1);
            configRequest.setUrl(url.buildUrl());
            configRequest.start();
        }
    }

    /**
     * Cancels any pending timer first, so only one reload timer exists at a time, then starts a
     * new one tagged 2.
     */
    public final void scheduleReload() {
        cancelReloadTimer();
        int delay;
        if (fastRetry) {
            delay = 2000;
        } else {
            delay = AppConfig.configReloadInterval;
        }
        Logger.log("Start Config Reload Timer : " + delay + "ms");
        reloadTimer = new ReloadTimer(delay, this);
        reloadTimer.setTag(2);
        reloadTimer.start();
    }

    /**
     * Does nothing when no timer is pending; otherwise it cancels the timer and drops the
     * reference.
     */
    public final void cancelReloadTimer() {
        if (reloadTimer == null) {
            return;
        }
        reloadTimer.cancel();
        reloadTimer = null;
    }
    
    /**
     * Calls each non-null listener while holding the map's lock. If the map changes during
     * iteration, the exception is swallowed and the remaining listeners are skipped for this
     * round.
     */
    public final void notifyConfigListeners() {
        try {
            synchronized (configListeners) {
                Logger.log("Config Info Listener Count : " + configListeners.size());
                for (String listenerKey : configListeners.keySet()) {
                    ConfigListener listener = configListeners.get(listenerKey);
                    if (listener == null) {
                        continue;
                    }
                    listener.onServerConfigReady();
                }
            }
        } catch (ConcurrentModificationException e) {
            // listeners modified during iteration
        }
    }
    /**
     * Holds the eagerly created shared instance that getInstance returns.
     */
    public static abstract class InstanceHolder {
        public static final CoppaConfig INSTANCE = new CoppaConfig();

        public static CoppaConfig getInstance() {
            return INSTANCE;
        }
    }
}
