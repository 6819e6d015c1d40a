/*
 * Cancels every notification this app has shown, reaching NotificationManager through the
 * application that the AppEngine singleton holds.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

import cn.org.dalrifen.solterex.engine.AppEngine;

public class NotificationUtils {

    /**
     * 取消所有通知
     */
    public static void cancelAllNotifications() {
        NotificationManager manager = (NotificationManager) AppEngine.getInstance()
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
