/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. The push service is
 * played in this process, without a network: initialize gives the device a client id (kept in the
 * app's preferences), and each answer (client id, online state, command results) goes to the app's
 * GTIntentService (the one its manifest declares) by startService, as Getui delivers them;
 * PushManager.deliverMessage sends it a transmitted message as the server would.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's own long-running service (the connection to the push server: none here). */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops itself at once, whereas Getui's own service keeps running to hold the push
        // connection.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
