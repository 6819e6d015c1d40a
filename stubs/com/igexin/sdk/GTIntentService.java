/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. The push service is
 * played in this process, without a network: initialize gives the device a client id (kept in the
 * app's preferences), and each answer (client id, online state, command results) goes to the app's
 * GTIntentService (the one its manifest declares) by startService, as Getui delivers them;
 * PushManager.deliverMessage sends it a transmitted message as the server would.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import java.io.Serializable;

/** The app's receiver of what the push service delivers; each delivery is one start of the service. */
public abstract class GTIntentService extends Service {
    static final String EXTRA_KIND = "com.igexin.sdk.stand-in.kind";
    static final String EXTRA_VALUE = "com.igexin.sdk.stand-in.value";
    static final String KIND_PID = "pid";
    static final String KIND_CLIENT_ID = "clientId";
    static final String KIND_MESSAGE = "message";
    static final String KIND_ONLINE = "online";
    static final String KIND_COMMAND = "command";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_CLICKED = "clicked";

    public GTIntentService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            dispatch(this, intent.getStringExtra(EXTRA_KIND), intent.getSerializableExtra(EXTRA_VALUE));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void dispatch(Context context, String kind, Serializable value) {
        if (kind == null) {
            return;
        }
        switch (kind) {
            case KIND_PID:
                onReceiveServicePid(context, (Integer) value);
                break;
            case KIND_CLIENT_ID:
                onReceiveClientId(context, (String) value);
                break;
            case KIND_MESSAGE:
                onReceiveMessageData(context, (GTTransmitMessage) value);
                break;
            case KIND_ONLINE:
                onReceiveOnlineState(context, (Boolean) value);
                break;
            case KIND_COMMAND:
                onReceiveCommandResult(context, (GTCmdMessage) value);
                break;
            case KIND_ARRIVED:
                onNotificationMessageArrived(context, (GTNotificationMessage) value);
                break;
            case KIND_CLICKED:
                onNotificationMessageClicked(context, (GTNotificationMessage) value);
                break;
            default:
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public void onReceiveDeviceToken(Context context, String token) {
    }
}
