/*
 * Thin static wrappers over the SensorsData SDK's shared instance, so callers never hold the SDK
 * themselves. The id getters turn a missing id into an empty string. deepLink builds the one event
 * this class composes itself.
 */
package cn.org.dalrifen.solterex.third;

import android.app.Activity;
import android.net.Uri;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's calls into the SensorsData analytics SDK: user login and logout, profile properties,
 * events, event timers and the SDK's ids.
 */
public class SensorHelper {

    /**
     * The instance is fetched on every call rather than cached, so each call goes to whatever
     * shared instance the SDK holds at that moment.
     */
    private static SensorsDataAPI api() {
        return SensorsDataAPI.sharedInstance();
    }

    public static void login(String uid) {
        api().login(uid);
    }

    public static void logout() {
        api().logout();
    }

    public static void profileSet(JSONObject properties) {
        api().profileSet(properties);
    }

    public static void track(String eventName, JSONObject properties) {
        api().track(eventName, properties);
    }

    /** Starts the event's timer; returns the timer id the SDK gives. */
    public static String trackTimerStart(String eventName) {
        return api().trackTimerStart(eventName);
    }

    public static void trackTimerEnd(String eventName) {
        api().trackTimerEnd(eventName);
    }

    /**
     * Ends the timer kept under the same event name and sends the given properties with the
     * reported event.
     */
    public static void trackTimerEnd(String eventName, JSONObject properties) {
        api().trackTimerEnd(eventName, properties);
    }

    /** The SDK's anonymous id, or "" while the SDK holds none (it has not been started). */
    public static String getAnonymousId() {
        String id = api().getAnonymousId();
        return id == null ? "" : id;
    }

    /** The id events are attributed to, or "" while the SDK holds none. */
    public static String getDistinctId() {
        String id = api().getDistinctId();
        return id == null ? "" : id;
    }

    /**
     * When the activity was opened from a link, reports the launch with the link as
     * $AppDeepLinkLaunch; an activity without link data reports nothing.
     */
    public static void deepLink(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        Uri data = activity.getIntent().getData();
        if (data == null) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            // The link goes in whole through Uri.toString(); a JSONException drops the report
            // rather than sending the event without the link.
            properties.put("$deeplink_url", data.toString());
        } catch (JSONException e) {
            return;
        }
        track("$AppDeepLinkLaunch", properties);
    }
}
