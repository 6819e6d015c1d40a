/*
 * Thin front for the push singleton in app.push.DeviceInfo, which push() looks up afresh on every
 * call instead of holding it. collect and onLogin both go through refresh, which always calls init
 * before register, with the caller's context; init alone uses DSApplication.appContext instead.
 * onLogout writes the client field and the two static last-push values directly, so the reset is
 * seen by every holder of that singleton. getModel only forwards the push type.
 */
package device;

import android.app.Activity;
import android.content.Context;

import cn.org.dalrifen.solterex.DSApplication;

/**
 * The device's push registration as the rest of the app sees it: it drives the push client kept
 * in {@link app.push.DeviceInfo} through the app's life (start, privacy consent, home, login,
 * logout).
 */
public final class DeviceInfo {

    private static final DeviceInfo INSTANCE = new DeviceInfo();

    private DeviceInfo() {
    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    private app.push.DeviceInfo push() {
        return app.push.DeviceInfo.getInstance();
    }

    /** Creates the push client once the session is ready and starts it with the app context. */
    public void init() {
        push().init(DSApplication.appContext);
    }

    /** Collects the device's push registration once privacy consent is given. */
    public void collect(Activity activity) {
        refresh(activity);
    }

    /** Starts the push client if needed and registers the device with it again. */
    public void refresh(Context context) {
        push().init(context);
        push().register(context);
    }

    /** A login makes the session ready, so the client can now be created and registered. */
    public void onLogin(Activity activity) {
        refresh(activity);
    }

    /** Drops the client and the last bound push id, so the next session binds afresh. */
    public void onLogout(Context context) {
        push().pushClient = null;
        app.push.DeviceInfo.lastPushType = 0;
        app.push.DeviceInfo.lastPushId = null;
    }

    /** The push channel the device is registered with, -1 while there is none. */
    public int getModel() {
        return push().getPushType();
    }
}
