/*
 * Turns a raw push payload into either an in-app dispatch or a system notification.
 * onPushTransmissionMsg parses the JSON into a string map. Payloads whose isGeTuiNotice value is
 * "true" go to doSomethingByType. All others become a notification whose tap opens
 * PushTransparentJumpActivity with the raw JSON. doSomethingByType gives the JSON to the main
 * activity's Handler when the app counts as foreground, and otherwise relaunches the app through
 * SplashActivity2.
 */
package cn.org.dalrifen.solterex.net.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.module.splash.SplashActivity2;
import cn.org.dalrifen.solterex.utils.AndroidVersionAdapter;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.SystemUtil;
import cn.org.dalrifen.solterex.view.activity.PushTransparentJumpActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 说明：推送的处理方法
 */
public class PushCommonAction {
    /**
     * 说明：序列化Map
     */
    private static String serializeMap(Map<String, String> map) {
        // For String keys, Gson's complex-key mode changes nothing, so the output is an ordinary
        // JSON object such as {"notType":"0"}.
        return new GsonBuilder().enableComplexMapKeySerialization().create().toJson(map);
    }

    /**
     * 说明：处理透传消息
     */
    public static void doSomethingByType(Context context, Map<String, String> map) {
        // Serializes the map first, so the string overload gets the same JSON form whether the
        // push arrives as a map or as text.
        doSomethingByType(context, serializeMap(map));
    }

    /**
     * 说明：判断适配并展示通知内容
     */
    public static void onPushTransmissionMsg(Context mContext, String msg) {
        try {
            // Parses the payload as a flat string-to-string map; malformed JSON throws and the
            // final catch absorbs it, so nothing is shown.
            Map<String, String> msgCont = new Gson().fromJson(msg, new TypeToken<HashMap<String, String>>() {
            }.getType());
            // A payload that is empty, the JSON null or {} is dropped with no dispatch and no
            // notification.
            if (msgCont == null || msgCont.isEmpty()) {
                return;
            }
            // Only the exact string "true" takes this path, and the original msg text is forwarded
            // unchanged rather than the parsed map.
            if ("true".equals(msgCont.get("isGeTuiNotice"))) {
                doSomethingByType(mContext, msg);
            } else {
                // The placeholder title and text assigned next stay in place for any notType
                // outside the list below, such as "23" or "1112".
                NotificationManager mNotificationManager = (NotificationManager) mContext
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                //设置消息标题
                String contentTitle = "未知消息";
                //设置消息内容
                String content = "请更新医生站到最新版本";
                // If the payload lacks this key, notType is null and the equals call below throws;
                // the outer catch absorbs that, so no notification is posted.
                String notType = msgCont.get(PushConstants.PUSH_CONTENT_TYPE);
                // Codes are matched as exact strings against PushConstants values plus the literal
                // "32"; a match replaces the placeholders with the payload's own fields.
                if (notType.equals(PushConstants.NEWS)
                        || notType.equals(PushConstants.VIDEO)
                        || notType.equals(PushConstants.URL)
                        || notType.equals(PushConstants.DEFAULT_URL)
                        || notType.equals(PushConstants.SEND_GOOD_NOTIFY)
                        || notType.equals(PushConstants.SUBJECT)
                        || notType.equals(PushConstants.COLUMN_READING)
                        || notType.equals(PushConstants.MEDICINE_MEETING)
                        || notType.equals("32")
                        || notType.equals(PushConstants.AUTH_SUCCESS)
                        || notType.equals(PushConstants.AUTH_FAIL)
                        || notType.equals(PushConstants.REPLY_ARTICLE)
                        || notType.equals(PushConstants.REPLY_SAVE_VIDEO)
                        || notType.equals(PushConstants.MSG_INTERACT)
                        || notType.equals(PushConstants.MSG_MAIL)
                        || notType.equals(PushConstants.PUSH_COUPON_RECEIVE)
                        || notType.equals(PushConstants.MSG_TASK)
                        || notType.equals(PushConstants.PUSH_SURVEY)
                        || notType.equals(PushConstants.MSG_SIGN)
                        || notType.equals(PushConstants.PUSH_FORMULA)
                        || notType.equals(PushConstants.PUSH_FORMULA_DETAIL)
                        || notType.equals(PushConstants.OPEN_APP_SERIESR)
                        || notType.equals(PushConstants.PUSH_DRUG)
                        || notType.equals(PushConstants.PUSH_GUIDE)
                        || notType.equals(PushConstants.PUSH_COUPON)
                        || notType.equals(PushConstants.PUSH_INVITE_FRIEND)
                        || notType.equals(PushConstants.SMS_DRUG_INSTRUCTION)
                        || notType.equals(PushConstants.SMS_GUIDE_INSTRUCTION)) {
                    // A missing title or content becomes an empty string, so a listed type never
                    // shows the placeholder text.
                    String title = msgCont.get(PushConstants.PUSH_TITLE);
                    contentTitle = title != null ? title : "";
                    String text = msgCont.get("content");
                    content = text != null ? text : "";
                }
                //通过传入的上下文和渠道id来实例化通知栏构建器
                NotificationCompat.Builder notification = new NotificationCompat.Builder(mContext, PushConstants.PUSH_CHANNEL_ID1)
                        .setSmallIcon(R.drawable.ic_small_notification)
                        //1.3、通知标题
                        .setContentTitle(contentTitle)
                        //1.4、通知内容
                        .setContentText(content)
                        //1.5、设置是否点击自动消失
                        .setAutoCancel(true)
                        //1.6、系统接收到通知时的提示文字
                        .setTicker(contentTitle)
                        //1.7、设置通知的方式--声音--震动--呼吸灯(设置默认为全部)
                        .setDefaults(Notification.DEFAULT_ALL);
                // The large icon is set only below API 24; from 24 on, no large icon is set.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    //1.1、设置设置大图标
                    notification.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_large_notification));
                }
                //1.8、 通过PendingIntent来跳转到指定的activity--requestCode不要一样
                Intent intent = new Intent(mContext, PushTransparentJumpActivity.class);
                //创建栈内新的任务栈才能启动Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //额外内容
                intent.putExtra("extra", msg);
                // The id is the map's hashCode, the sum of its entry hashes. An identical payload
                // therefore reuses the same notification id and request code and replaces the
                // earlier notification.
                int notifyId = msgCont.hashCode();
                // When a request code is reused, FLAG_UPDATE_CURRENT refreshes the existing
                // PendingIntent's extra with this msg.
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // FLAG_MUTABLE is added only when isHigherR() returns true; Android 12 and later
                // require every PendingIntent to declare its mutability.
                if (AndroidVersionAdapter.isHigherR()) {
                    flags |= PendingIntent.FLAG_MUTABLE;
                }
                // The analytics helper receives the same id, intent and flags before the
                // PendingIntent is created and again right after it.
                PushAutoTrackHelper.hookIntentGetActivity(mContext, notifyId, intent, flags);
                PendingIntent pendingIntent = PendingIntent.getActivity(mContext, notifyId, intent, flags);
                PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, mContext, notifyId, intent, flags);
                notification.setContentIntent(pendingIntent);
                LogUtils.log("notifyid = " + notifyId);
                Notification noti = notification.build();
                mNotificationManager.notify(notifyId, noti);
                PushAutoTrackHelper.onNotify(mNotificationManager, notifyId, noti);
            }
        } catch (Exception e) {
            // Any failure, from parsing through posting, is only printed, so the caller never sees
            // an exception.
            e.printStackTrace();
        }
    }

    /**
     * 说明：处理特定消息
     */
    public static void doSomethingByType(Context context, String json) {
        // 实例化消息
        Bundle bundle = new Bundle();
        bundle.putString("推送消息内容", json);
        // The app counts as background only if it is not in the foreground and DSApplication.tag
        // is empty; a non-empty tag forces the foreground path.
        boolean isBackground = !SystemUtil.isRunningForeground(AppEngine.getInstance().getApplicationContext()) && TextUtils.isEmpty(DSApplication.tag);
        if (!isBackground) {
            LogUtils.log("----应用程序处于前台");
            // 实例化消息
            Message message = Message.obtain();
            // The code 1000 is used both as this message's what and as the launch extra below, and
            // the JSON sits under the same bundle key on both routes.
            message.what = 1000;
            message.setData(bundle);
            // 获取handler发消息
            Handler hand = AppEngine.getInstance().getMainActivityHandler();
            // If no handler is registered, the message is dropped and this push is not handled.
            if (hand != null) {
                hand.sendMessage(message);
            }
        } else {
            LogUtils.log("----应用程序处于后台");
            Intent intent = new Intent();
            // NEW_TASK is needed because context may not be an Activity; CLEAR_TOP closes any
            // activities above an existing SplashActivity2 in that task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(context, SplashActivity2.class);
            intent.putExtra("推送消息类型", 1000);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
