/*
 * Drives the Huawei push SDK through the IPushAdapter calls: enable and disable toggle normal and
 * notify message reception, uploadTags sends one guid tag, refreshPushState picks enable or
 * disable from the stored switch, and the token lives in a field.
 */
package cn.org.dalrifen.solterex.net.push.huaweipush;

import android.content.Context;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.net.push.IPushAdapter;

import com.huawei.android.pushagent.api.PushManager;

import java.util.HashMap;
import java.util.Map;

public class HuaWeiPushAgent implements IPushAdapter {

    /**
     * Starts empty, so getToken returns "" rather than null until setToken runs.
     */
    private String token = "";

    @Override
    public void enablePush() {
        // Unregisters any MiPushClient registration before requesting a token and switching both
        // message kinds on.
        com.xiaomi.mipush.sdk.MiPushClient.unregisterPush(AppEngine.getInstance().getApplicationContext());
        PushManager.requestToken(AppEngine.getInstance().getApplicationContext());
        PushManager.enableReceiveNormalMsg(AppEngine.getInstance().getApplicationContext(), true);
        PushManager.enableReceiveNotifyMsg(AppEngine.getInstance().getApplicationContext(), true);
    }

    @Override
    public void disablePush() {
        // Only reception is switched off; no token is released and nothing is unregistered, so
        // enablePush can turn it back on.
        PushManager.enableReceiveNormalMsg(AppEngine.getInstance().getApplicationContext(), false);
        PushManager.enableReceiveNotifyMsg(AppEngine.getInstance().getApplicationContext(), false);
    }

    @Override
    public void uploadTags() {
        Map<String, String> tags = new HashMap<String, String>();
        tags.put("guid", DSApplication.getGUID());
        PushManager.setTags(AppEngine.getInstance().getApplicationContext(), tags);
    }

    @Override
    public void refreshPushState() {
        // Same "config" and "push_switcher" preference the receivers read, defaulting to true.
        boolean isPush = AppEngine.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("push_switcher", true);
        if (isPush) {
            enablePush();
        } else {
            disablePush();
        }
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }

}
