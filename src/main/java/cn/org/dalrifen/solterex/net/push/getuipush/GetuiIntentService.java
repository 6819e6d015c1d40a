/*
 * Receives callbacks from the GeTui push SDK and logs them under the tag GeTuiPush. A new client
 * id is handed to DeviceInfo. A transmitted message is acknowledged to the SDK, and its payload is
 * decoded and passed to PushMessageUtils to show a notification. Command results are sent by
 * action code to one of four handlers. Three of these parse a numeric result code and pick a
 * string resource to log with it. getProcessName is a static helper that finds a process name by
 * pid; here it is used to log which process got a message.
 */
package cn.org.dalrifen.solterex.net.push.getuipush;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import app.push.DeviceInfo;
import app.push.PushMessageUtils;

import cn.org.dalrifen.solterex.utils.LogUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.util.Iterator;
import java.util.List;

public class GetuiIntentService extends GTIntentService {
    /**
     * Android creates a service through a public no-argument constructor, so this one must stay.
     */
    public GetuiIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.logTaggedMessage("GeTuiPush", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.logTaggedMessage("GeTuiPush", "register success " + clientid);
        DeviceInfo.getInstance().bindClient(2, clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // getProcessName can return null, and the log then shows the text null.
        LogUtils.logTaggedMessage("GeTuiPush", "processName:" + getProcessName(context, android.os.Process.myPid()));
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        // The acknowledgement is sent before the payload is checked, so a message with no payload
        // is acknowledged too. Its result is only logged, and a failure does not stop processing.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.logTaggedMessage("GeTuiPush", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        LogUtils.logTaggedMessage("GeTuiPush", "onReceiveMessageData -> appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
        if (payload == null) {
            LogUtils.logTaggedMessage("GeTuiPush", "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogUtils.logTaggedMessage("GeTuiPush", "Recv Push： " + data);

            // Any exception from building the notification is caught and printed, so a malformed
            // payload cannot escape this callback.
            try {
                PushMessageUtils.showNotification(context, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.logTaggedMessage("GeTuiPush", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        // The casts rely on the SDK sending the matching message subclass for each action; a
        // mismatch would throw ClassCastException. Any other action code is ignored without
        // logging.
        int action = cmdMessage.getAction();
        if (action == 10009) {
            this.onSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            this.onBindAliasResult((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            this.onUnbindAliasResult((UnBindAliasCmdMessage) cmdMessage);
        } else if (action == 10006) {
            this.onFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Only logs the notification fields; the arrival causes no further action here.
        LogUtils.logTaggedMessage("GeTuiPush", "onNotificationMessageArrived -> appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        // A click is only logged here; this method does not open anything.
        LogUtils.logTaggedMessage("GeTuiPush", "onNotificationMessageClicked -> appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = " + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onReceiveDeviceToken(Context context, String token) {
        LogUtils.logTaggedMessage("GeTuiPush", "other token = " + token);
    }

    /**
     * Logs every field of the feedback result. The log label reads onReceiveCommandResult, not the
     * name of this method.
     */
    public final void onFeedbackResult(FeedbackCmdMessage cmdMessage) {
        String appid = cmdMessage.getAppid();
        String taskid = cmdMessage.getTaskId();
        String actionid = cmdMessage.getActionId();
        String result = cmdMessage.getResult();
        long timestamp = cmdMessage.getTimeStamp();
        String cid = cmdMessage.getClientId();
        LogUtils.logTaggedMessage("GeTuiPush", "onReceiveCommandResult -> appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    public final void onBindAliasResult(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();
        String text;
        // Integer.valueOf throws NumberFormatException for a null or non-numeric code, and then
        // nothing is logged. Each known code picks its own string resource id, and any other code
        // falls to the default id.
        switch (Integer.valueOf(code)) {
            case 0:
                text = this.getResources().getString(2131755307);
                break;
            case 30001:
                text = this.getResources().getString(2131755303);
                break;
            case 30002:
                text = this.getResources().getString(2131755304);
                break;
            case 30003:
                text = this.getResources().getString(2131755305);
                break;
            case 30005:
                text = this.getResources().getString(2131755301);
                break;
            case 30006:
                text = this.getResources().getString(2131755302);
                break;
            case 30007:
                text = this.getResources().getString(2131755300);
                break;
            case 30008:
                text = this.getResources().getString(2131755306);
                break;
            default:
                text = this.getResources().getString(2131755308);
        }

        LogUtils.logTaggedMessage("GeTuiPush", "set alias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    public final void onSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        String text;
        // Same parse-then-switch pattern as the alias handler. The default branch uses the same
        // resource id as code 20005, so an unknown code logs the same text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = this.getResources().getString(2131755057);
                break;
            case 20001:
                text = this.getResources().getString(2131755050);
                break;
            case 20002:
                text = this.getResources().getString(2131755052);
                break;
            case 20003:
                text = this.getResources().getString(2131755055);
                break;
            case 20004:
                text = this.getResources().getString(2131755056);
                break;
            case 20005:
                text = this.getResources().getString(2131755058);
                break;
            case 20006:
                text = this.getResources().getString(2131755054);
                break;
            case 20008:
                text = this.getResources().getString(2131755053);
                break;
            case 20009:
                text = this.getResources().getString(2131755049);
                break;
            case 20010:
                text = this.getResources().getString(2131755051);
                break;
            default:
                text = this.getResources().getString(2131755058);
        }

        LogUtils.logTaggedMessage("GeTuiPush", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    public final void onUnbindAliasResult(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();
        String text;
        // Handles the same code values as onBindAliasResult but reads a separate set of resource
        // ids, so changing one handler's text leaves the other unchanged.
        switch (Integer.valueOf(code)) {
            case 0:
                text = this.getResources().getString(2131757046);
                break;
            case 30001:
                text = this.getResources().getString(2131757042);
                break;
            case 30002:
                text = this.getResources().getString(2131757043);
                break;
            case 30003:
                text = this.getResources().getString(2131757044);
                break;
            case 30005:
                text = this.getResources().getString(2131757040);
                break;
            case 30006:
                text = this.getResources().getString(2131757041);
                break;
            case 30007:
                text = this.getResources().getString(2131757039);
                break;
            case 30008:
                text = this.getResources().getString(2131757045);
                break;
            default:
                text = this.getResources().getString(2131757047);
        }

        LogUtils.logTaggedMessage("GeTuiPush", "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Scans the running processes in a straight line for the given pid. Returns its name, or null
     * when the system gives no list or no entry matches.
     */
    public static String getProcessName(Context context, int pid) {
        // "activity" is the value of Context.ACTIVITY_SERVICE.
        ActivityManager manager = (ActivityManager) context.getSystemService("activity");
        List<RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
        if (processList == null) {
            return null;
        } else {
            Iterator<RunningAppProcessInfo> iterator = processList.iterator();

            RunningAppProcessInfo process;
            // hasNext is checked before each read, so an empty list returns null without calling
            // next.
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                process = iterator.next();
            } while (process.pid != pid);

            return process.processName;
        }
    }
}
