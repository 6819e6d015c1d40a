/*
 * Huawei push receiver: onToken stores the new token in the app PushManager, onPushMsg decodes the
 * bytes as UTF-8 and passes them to PushCommonAction.handlePushMessage when the push switch
 * allows, and onEvent only logs.
 */
package cn.org.dalrifen.solterex.net.push.huaweipush;

import android.content.Context;
import android.os.Bundle;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.net.push.PushCommonAction;
import cn.org.dalrifen.solterex.net.push.PushManager;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;

public class HuaWeiPushMessageReceiver extends PushEventReceiver {

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // belongId is read from extras only for the log line.
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        // This PushManager is the app's own class, not the SDK class of the same name used by
        // HuaWeiPushAgent.
        PushManager.getInstance().setToken(token);
        LogUtils.log(content);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // 消息内容
            String content = new String(msg, "UTF-8");
            LogUtils.log("Recv Push： " + content);
            boolean isPush = AppEngine.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("push_switcher", true);
            if (isPush) {
                PushCommonAction.handlePushMessage(context, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false in every case, including after a caught decoding or handling error.
        return false;
    }

    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        LogUtils.log("onEvent");
    }

}
