/*
 * Puts the SensorsData SDK behind static calls, so the rest of the app never holds the SDK
 * instance. Each call looks up the shared instance by the application context and then sets the
 * server, registers common properties, tracks an event or reads a value. The two id getters go
 * through SensorHelper rather than the SDK instance.
 */
package analytics;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.third.SensorHelper;

/**
 * The app's access to SensorsData analytics: server address, common properties, events and the
 * ids the SDK keeps for this device.
 */
public final class AnalyticsHelper {

    private AnalyticsHelper() {
    }

    /**
     * The instance is fetched again on every call, so DSApplication.appContext has to be set
     * before the first use.
     */
    private static SensorsDataAPI api() {
        return SensorsDataAPI.sharedInstance(DSApplication.appContext);
    }

    /** Points the SDK at the analytics server of the current environment. */
    public static void setServerUrl(String url) {
        api().setServerUrl(url);
    }

    /** Adds properties that are sent with every later event. */
    public static void registerProperties(JSONObject properties) {
        api().registerSuperProperties(properties);
    }

    public static void trackEvent(String eventName) {
        api().track(eventName);
    }

    /**
     * trackEventWithProperties and track make exactly the same SDK call.
     */
    public static void trackEventWithProperties(String eventName, JSONObject properties) {
        api().track(eventName, properties);
    }

    public static void track(String eventName, JSONObject properties) {
        api().track(eventName, properties);
    }

    /** The value of a registered common property, or "" when it is not set. */
    public static String queryValue(String key) {
        JSONObject properties = api().getSuperProperties();
        // optString with a default gives "" both for a missing key and for an absent property
        // object.
        return properties == null ? "" : properties.optString(key, "");
    }

    /** The SDK's anonymous id, or "" while the SDK holds none. */
    public static String getAnonymousId() {
        return SensorHelper.getAnonymousId();
    }

    /** The id events are attributed to: the login id once signed in, else the anonymous id ("" while none). */
    public static String getSensorId() {
        return SensorHelper.getDistinctId();
    }
}
