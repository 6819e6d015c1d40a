/*
 * Handles the notification-click broadcast: it checks the action, reads the "extra" string, parses
 * it with Gson into a String map and hands maps carrying "notType" to
 * PushCommonAction.doSomethingByType.
 */
package cn.org.dalrifen.solterex.net.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击个推动作的广播接收
 */
public class TransmitNotificationClickReceiver extends BroadcastReceiver {
    /**
     * 消息点击动作
     */
    public static final String NOTIFICATION_CLICK_ACTION = "cn.org.dalrifen.solterex.action.tmpush.click";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // The comparison ignores case, and a missing action stops here before any extras are read.
        if (action == null || !action.equalsIgnoreCase(NOTIFICATION_CLICK_ACTION)) {
            return;
        }
        String msgContent = intent.getStringExtra("extra");

        if (msgContent == null || TextUtils.isEmpty(msgContent)) {
            return;
        }

        try {
            Gson gson = new Gson();
            // A payload that is not a flat JSON object of strings throws into the catch;
            // {"notType":"1"} is dispatched, while {"id":"3"} is parsed and ignored.
            Map<String, String> json = gson.fromJson(msgContent, new TypeToken<HashMap<String, String>>() {
            }.getType());


            if (json.get("notType") != null) {
                PushCommonAction.doSomethingByType(context,json);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
