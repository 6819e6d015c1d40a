/*
 * Clears every notification this app has posted by asking the system NotificationManager, reached
 * through the application context of the AppEngine singleton.
 */
package cn.org.dalrifen.solterex.engine.chat;

import android.app.NotificationManager;
import android.content.Context;

import cn.org.dalrifen.solterex.engine.AppEngine;

/**
 * 消息通知工具
 */
public class NotificationUtils {

    /**
     * 取消所有推送消息
     */
    public static void cancelAllNotification() {
        NotificationManager notificationManager = (NotificationManager) AppEngine.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
