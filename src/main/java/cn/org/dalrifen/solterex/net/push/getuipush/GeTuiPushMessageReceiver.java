/*
 * Receives the push SDK broadcast and switches on the int "action" extra: 10002 hands the
 * "clientid" string to the app PushManager with first argument 2, 10001 decodes the "payload"
 * bytes and forwards them to PushCommonAction.onPushTransmissionMsg, and other codes are ignored.
 */
package cn.org.dalrifen.solterex.net.push.getuipush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.net.push.PushCommonAction;
import cn.org.dalrifen.solterex.net.push.PushManager;
import cn.org.dalrifen.solterex.utils.LogUtils;

public class GeTuiPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10002:
                // 获取 clientid
                String cid = bundle.getString("clientid");
                PushManager.getInstance().setToken(2, cid);
                LogUtils.log("getui getcid " + cid);
                break;
            case 10001:
                // 获取透传（payload）数据
                byte[] serverContent = bundle.getByteArray("payload");

                if (serverContent != null) {
                    // Bytes are decoded with the platform default charset, unlike the Huawei
                    // receiver, which names UTF-8.
                    LogUtils.log("getui payload " + new String(serverContent));
                    String msgContent = new String(serverContent);

                    if (msgContent != null && !TextUtils.isEmpty(msgContent)) {
                        try {
                            LogUtils.log("Recv Push： " + msgContent);
                            // The switch is read from the "config" preferences on every message
                            // and defaults to true, so push stays on until false is saved; the log
                            // lines above run regardless of it.
                            boolean isPush = AppEngine.getInstance().getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("push_switcher", true);
                            if (isPush) {
                                PushCommonAction.onPushTransmissionMsg(context, msgContent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
