/*
 * Connects PushManager to the Getui SDK. Registering initialises the SDK and then turns push on,
 * and unregistering turns push off. Alias binding sends the GUID from BaseRequestHelper, not the
 * token it receives. Every SDK call uses the application context from AppEngine and ignores the
 * context argument. Its type id, 2, is what PushManager.setToken compares against.
 */
package cn.org.dalrifen.solterex.net.push.getuipush;

import android.content.Context;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.net.push.IPushAdapter;
import cn.org.dalrifen.solterex.network.base.BaseRequestHelper;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.igexin.sdk.PushManager;

/**
 * 个推 SDK 接入
 *
 */
public class GeTuiPushAgent implements IPushAdapter {
    public static final String TAG = "GeTuiPush";

    @Override
    public void bindAliasIfNeed(String token) {
        // A null or empty token skips binding; apart from this check the token is not used.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        LogUtils.log(TAG, "bind alias = " + BaseRequestHelper.getGUID());
        PushManager.getInstance().bindAlias(AppEngine.getInstance().getApplicationContext(), BaseRequestHelper.getGUID());
    }

    @Override
    public void registerPush(Context context) {
        Context applicationContext = AppEngine.getInstance().getApplicationContext();
        PushManager pushManager = PushManager.getInstance();
        // The SDK is initialised before turnOnPush is called.
        pushManager.initialize(applicationContext);
        pushManager.turnOnPush(applicationContext);
    }

    @Override
    public void unRegisterPush(Context context) {
        Context applicationContext = AppEngine.getInstance().getApplicationContext();
        PushManager pushManager = PushManager.getInstance();
        pushManager.turnOffPush(applicationContext);
    }

    @Override
    public int getPushType() {
        // This value must match the pushType that callers pass to PushManager.setToken, or their
        // tokens are ignored.
        return 2;
    }
}
