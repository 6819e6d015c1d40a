/*
 * Formats the live player's and pusher's event callbacks as text and prepares the pusher's config.
 * logEvent and getErrorMessage both take the event code and the SDK's Bundle. logEvent writes
 * every key of the Bundle through describe, while getErrorMessage keeps only the description
 * string. createPushConfig needs the Context only to reach the app's resources for the pause
 * picture.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.org.dalrifen.solterex.R;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;

/**
 * Helpers for the live player's and pusher's event callbacks (onPlayEvent / onPushEvent): logs an
 * event, turns an error event into the text reported to the server, and builds the pusher's
 * config.
 */
public class PlayEventHelper {

    private static final String TAG = "PlayEvent";

    private PlayEventHelper() {
    }

    /**
     * Logs an event code with its description and the other values the SDK put in the bundle.
     */
    public static void logEvent(int event, Bundle param) {
        LogUtils.log(TAG, describe(event, param));
    }

    /**
     * The text of an error event as it is reported: the code and the SDK's description of it.
     */
    public static String getErrorMessage(int event, Bundle param) {
        // A null Bundle and a Bundle with no description both give an empty msg part, so event 3
        // with no Bundle reports "event:3 msg:".
        String description = param == null ? null : param.getString(TXLiveConstants.EVT_DESCRIPTION);
        return "event:" + event + " msg:" + (description == null ? "" : description);
    }

    /**
     * The pusher's config: portrait home orientation, and the picture pushed while the teacher
     * has paused the push (the app is in the background).
     */
    public static TXLivePushConfig createPushConfig(Context context) {
        TXLivePushConfig config = new TXLivePushConfig();
        config.setHomeOrientation(1);
        // A new Bitmap is decoded from the drawable on every call, so each config gets its own
        // pause picture.
        config.setPauseImg(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_zbht_video_pause));
        return config;
    }

    /**
     * Builds the log line by hand, so a null Bundle still yields the bare code. For example, event
     * 3 with one key k holding 5 gives "event:3 k=5".
     */
    private static String describe(int event, Bundle param) {
        StringBuilder sb = new StringBuilder("event:").append(event);
        if (param != null) {
            // Keys come in the Bundle's own iteration order, which is not sorted, so two logs of
            // the same event may list them differently.
            for (String key : param.keySet()) {
                sb.append(' ').append(key).append('=').append(param.get(key));
            }
        }
        return sb.toString();
    }
}
