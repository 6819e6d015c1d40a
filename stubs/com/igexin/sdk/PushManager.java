/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. The push service is
 * played in this process, without a network: initialize gives the device a client id (kept in the
 * app's preferences), and each answer (client id, online state, command results) goes to the app's
 * GTIntentService (the one its manifest declares) by startService, as Getui delivers them;
 * PushManager.deliverMessage sends it a transmitted message as the server would.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import java.io.Serializable;
import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "com.igexin.sdk.stand-in";
    private static final String KEY_CLIENT_ID = "clientId";

    private boolean initialized;
    private boolean pushOn;
    private int serial;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK: the device gets its client id (the same one on later starts). */
    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        String clientId = prefs(app).getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs(app).edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        initialized = true;
        pushOn = true;
        deliver(app, GTIntentService.KIND_PID, Process.myPid());
        deliver(app, GTIntentService.KIND_CLIENT_ID, clientId);
        deliver(app, GTIntentService.KIND_ONLINE, Boolean.TRUE);
    }

    /** The device's client id (null before initialize). */
    public String getClientid(Context context) {
        return initialized ? prefs(context.getApplicationContext()).getString(KEY_CLIENT_ID, null) : null;
    }

    public void turnOnPush(Context context) {
        if (initialized && !pushOn) {
            pushOn = true;
            deliver(context.getApplicationContext(), GTIntentService.KIND_ONLINE, Boolean.TRUE);
        }
    }

    public void turnOffPush(Context context) {
        if (initialized && pushOn) {
            pushOn = false;
            deliver(context.getApplicationContext(), GTIntentService.KIND_ONLINE, Boolean.FALSE);
        }
    }

    /** Binds an alias to this device; the result comes as a command result (code "0": bound). */
    public boolean bindAlias(Context context, String alias) {
        if (!initialized) {
            return false;
        }
        Context app = context.getApplicationContext();
        String code = alias == null || alias.isEmpty() ? "30001" : "0";
        deliver(app, GTIntentService.KIND_COMMAND, new BindAliasCmdMessage(String.valueOf(++serial), code,
                null, app.getPackageName(), getClientid(app)));
        return true;
    }

    /** Reports an action on a received message; the result comes as a command result. */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (!initialized || taskId == null || messageId == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        deliver(app, GTIntentService.KIND_COMMAND, new FeedbackCmdMessage(taskId, String.valueOf(actionId), "ok",
                System.currentTimeMillis(), null, app.getPackageName(), getClientid(app)));
        return true;
    }

    /** A transmitted message from the server, delivered to the app while push is on. */
    public boolean deliverMessage(Context context, String taskId, String messageId, byte[] payload) {
        if (!initialized || !pushOn) {
            return false;
        }
        Context app = context.getApplicationContext();
        deliver(app, GTIntentService.KIND_MESSAGE, new GTTransmitMessage(taskId, messageId, payload, null,
                app.getPackageName(), getClientid(app)));
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Starts the app's GTIntentService (found in its manifest) with one delivery. */
    private static void deliver(Context context, String kind, Serializable value) {
        Class<?> service = findIntentService(context);
        if (service == null) {
            return;
        }
        Intent intent = new Intent(context, service);
        intent.putExtra(GTIntentService.EXTRA_KIND, kind);
        intent.putExtra(GTIntentService.EXTRA_VALUE, value);
        context.startService(intent);
    }

    private static Class<?> findIntentService(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SERVICES);
            if (info.services == null) {
                return null;
            }
            for (ServiceInfo s : info.services) {
                try {
                    Class<?> c = Class.forName(s.name, false, context.getClassLoader());
                    if (GTIntentService.class.isAssignableFrom(c)) {
                        return c;
                    }
                } catch (ClassNotFoundException ignored) {
                    // a service of the manifest that is not in the build
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing to deliver to
        }
        return null;
    }
}
