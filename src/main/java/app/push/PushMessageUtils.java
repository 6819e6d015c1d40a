/*
 * Turns a push payload, a JSON object of string pairs, into either an in-app dispatch or a system
 * notification. showNotification() parses the JSON and sends flagged payloads straight to
 * dispatchPushMessage(). dispatchPushMessage() starts the splash screen when the app is in the
 * background with no session token; otherwise it posts message 1000 to the AppEngine handler. All
 * other payloads become a notification on CHANNEL_ID1 whose tap opens PushTransparentJumpActivity
 * with the raw JSON. mapToJson() lets callers that hold a map use the same dispatch path.
 */
package app.push;

import static app.push.PushConstants.*;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.module.splash.SplashActivity2;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.MediaStoreUtils;
import cn.org.dalrifen.solterex.utils.MediaStoreUtils.NotificationHelper;
import cn.org.dalrifen.solterex.utils.SystemUtils;
import cn.org.dalrifen.solterex.view.activity.PushTransparentJumpActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class PushMessageUtils {

    public static void dispatchPushMessage(Context context, String push) {
        Bundle bundle = new Bundle();
        bundle.putString("推送消息内容", push);
        // The splash route needs both conditions. An app in the background that has a token, or
        // any app in the foreground, goes to the handler instead.
        if (!SystemUtils.isAppInForeground(AppEngine.getInstance().getApplication())
                && TextUtils.isEmpty(DSApplication.sessionToken)) {
            LogUtils.logMessage("----应用程序处于后台");
            Intent homeIntent = new Intent();
            // NEW_TASK is required because context may not be an Activity; CLEAR_TOP drops any
            // activities above an existing splash instance.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.setClass(context, SplashActivity2.class);
            homeIntent.putExtra("推送消息类型", 1000);
            homeIntent.putExtras(bundle);
            context.startActivity(homeIntent);
        } else {
            LogUtils.logMessage("----应用程序处于前台");
            Message message = Message.obtain();
            message.what = 1000;
            message.setData(bundle);
            Handler handler = AppEngine.getInstance().getHandler();
            // Without a handler, the message is dropped with no log.
            if (handler != null) {
                handler.sendMessage(message);
            }
        }
    }

    public static void dispatchPushMap(Context context, Map<String, String> dataMap) {
        // Example: a map {notType=1} becomes the JSON text {"notType":"1"} before dispatch.
        dispatchPushMessage(context, mapToJson(dataMap));
    }

    /**
     * 创建通知
     *
     * @param context 上下文
     * @param push    推送消息json字符串
     */
    public static void showNotification(final Context context, final String push) {

        try {
            Gson gson = new Gson();
            // Gson returns null for null or empty input, which the next check catches.
            Map<String, String> map = gson.fromJson(push,
                    new TypeToken<HashMap<String, String>>() {
                    }.getType());
            if (map == null || map.isEmpty()) {
                return;
            }
            String isGeTuiNotice = map.get("isGeTuiNotice");
            // Only the exact text "true" matches. Such payloads skip the notification and dispatch
            // the original JSON unchanged.
            if ("true".equals(isGeTuiNotice)) {
                dispatchPushMessage(context, push);
                return;
            }
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            String notType = map.get(NOT_TYPE_KEY);
            String pushTitle = "";
            String content = "";
            // The listed types, including the deprecated 5 and 24 and the literal "32", show the
            // payload's own title and content. Any other type, such as 23 or 1112, shows a fixed
            // fallback title and text.
            if (notType.equals(NOT_TYPE_0) || notType.equals(NOT_TYPE_1) || notType.equals(NOT_TYPE_2)
                    || notType.equals(NOT_TYPE_1111) || notType.equals(NOT_TYPE_5) || notType.equals(NOT_TYPE_7)
                    || notType.equals(NOT_TYPE_22) || notType.equals(NOT_TYPE_25) || notType.equals(NOT_TYPE_24)
                    || notType.equals("32") || notType.equals(NOT_TYPE_3) || notType.equals(NOT_TYPE_4)
                    || notType.equals(PushConstants.NOT_TYPE_26) || notType.equals(PushConstants.NOT_TYPE_6)
                    || notType.equals(NOT_TYPE_12) || notType.equals(PushConstants.NOT_TYPE_27)
                    || notType.equals(PushConstants.NOT_TYPE_30) || notType.equals(PushConstants.NOT_TYPE_28)
                    || notType.equals(PushConstants.NOT_TYPE_29)
                    || notType.equals(PushConstants.NOT_TYPE_35)
                    || notType.equals(PushConstants.NOT_TYPE_36)
                    || notType.equals(PushConstants.NOT_TYPE_37)
                    || notType.equals(PushConstants.NOT_TYPE_38)
                    || notType.equals(PushConstants.NOT_TYPE_39)
                    || notType.equals(PushConstants.NOT_TYPE_40)
                    || notType.equals(PushConstants.NOT_TYPE_41)
                    || notType.equals(PushConstants.NOT_TYPE_42)
                    || notType.equals(PushConstants.NOT_TYPE_43)) {
                pushTitle = map.get(PushConstants.PUSH_TITLE);
                // Missing fields become empty strings, so the builder never receives a null title
                // or text.
                if (pushTitle == null) {
                    pushTitle = "";
                }
                content = map.get("content");
                if (content == null) {
                    content = "";
                }
            } else {
                pushTitle = "未知消息";
                content = "请更新医生站到最新版本";
            }
            // These effectively final copies are needed because the lambda captures them.
            final String finalPushTitle = pushTitle;
            final String finalContent = content;
            NotificationHelper.INSTANCE.postNotificationSafely(() -> {
                // CHANNEL_ID1 is registered by DeviceInfo's constructor. setDefaults(-1) is
                // DEFAULT_ALL, which turns on default sound, vibration and lights.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID1)
                        .setSmallIcon(R.drawable.ic_icon_app_appicon)//设置消息图标
                        .setContentTitle(finalPushTitle)//设置消息标题
                        .setContentText(finalContent)//设置消息内容
                        .setAutoCancel(true)
                        .setTicker(finalPushTitle)
                        .setDefaults(-1);
                Intent resultIntent = new Intent(context, PushTransparentJumpActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity opened on tap receives the full original JSON, not the parsed map.
                resultIntent.putExtra("extra", push);
                // HashMap.hashCode() sums the hashes of its entries, so identical payloads get the
                // same id and the second notify replaces the first. The same number also serves as
                // the PendingIntent request code.
                int notifyid = map.hashCode();
                // FLAG_UPDATE_CURRENT refreshes the extras of a matching PendingIntent with this
                // request code; FLAG_IMMUTABLE is added only when isAtLeastR() is true.
                PendingIntent resultPendingIntent = PendingIntent.getActivity(context,
                        notifyid, resultIntent, MediaStoreUtils.isAtLeastR() ? PendingIntent.FLAG_UPDATE_CURRENT |
                                PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(resultPendingIntent);
                LogUtils.logMessage("notifyid = " + notifyid);
                notificationManager.notify(notifyid, builder.build());
                return null;
            });
        } catch (Exception e) {
            // Exceptions raised on this thread are only logged, and no notification is posted.
            LogUtils.logException(e);
        }

    }

    public static String mapToJson(Map<String, String> map) {
        // The output is a flat JSON object, the same shape that showNotification() parses back
        // into a map.
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        return gson.toJson(map);
    }
}
