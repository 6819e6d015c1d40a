/*
 * Stand-in for the legacy Huawei push SDK (com.huawei.android.pushagent), which no registry serves.
 * The push service is played in this process, without a network: requestToken gives the device a
 * token (kept in the app's preferences) and hands it to the app's PushEventReceiver (the one its
 * manifest declares) as the service's broadcast would; PushManager.deliverMessage sends it a
 * message while receiving messages is on.
 */
package com.huawei.android.pushagent.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushManager {
    private static final String PREFS = "com.huawei.android.pushagent.stand-in";
    private static final String KEY_TOKEN = "token";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean normalMsgEnabled = true;
    private static boolean notifyMsgEnabled = true;
    private static final Map<String, String> TAGS = new HashMap<>();

    private PushManager() {
    }

    /** Asks for the device's token; it comes to the app's PushEventReceiver.onToken. */
    public static void requestToken(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        Intent intent = new Intent(PushEventReceiver.ACTION_TOKEN);
        intent.putExtra(PushEventReceiver.EXTRA_TOKEN, token);
        deliver(app, intent);
    }

    /** Whether pass-through messages reach the app. */
    public static void enableReceiveNormalMsg(Context context, boolean enable) {
        normalMsgEnabled = enable;
    }

    /** Whether notification messages are shown. */
    public static void enableReceiveNotifyMsg(Context context, boolean enable) {
        // The flag is only stored and nothing in this stub reads it, so turning it off changes no
        // delivery here; in the real SDK it turns the showing of notification messages on or off.
        notifyMsgEnabled = enable;
    }

    /**
     * Tags are only merged into this process's map, which nothing else here reads, while the real
     * SDK reports them to the push server; a null map is ignored, and a tag that is already
     * present gets the new value.
     */
    public static void setTags(Context context, Map<String, String> tags) {
        synchronized (TAGS) {
            if (tags != null) {
                TAGS.putAll(tags);
            }
        }
    }

    /** A pass-through message from the server, delivered while normal messages are on. */
    public static boolean deliverMessage(Context context, byte[] message) {
        if (!normalMsgEnabled) {
            return false;
        }
        Intent intent = new Intent(PushEventReceiver.ACTION_MESSAGE);
        intent.putExtra(PushEventReceiver.EXTRA_MESSAGE, message);
        deliver(context.getApplicationContext(), intent);
        return true;
    }

    /** Hands the intent to the app's PushEventReceiver, as the system delivers a broadcast. */
    private static void deliver(final Context app, final Intent intent) {
        final Class<?> receiver = findReceiver(app);
        if (receiver == null) {
            return;
        }
        intent.setClass(app, receiver);
        MAIN.post(() -> {
            try {
                ((PushEventReceiver) receiver.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + receiver.getName(), e);
            }
        });
    }

    private static Class<?> findReceiver(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return null;
            }
            for (ActivityInfo r : info.receivers) {
                try {
                    Class<?> c = Class.forName(r.name, false, context.getClassLoader());
                    if (PushEventReceiver.class.isAssignableFrom(c)) {
                        return c;
                    }
                } catch (ClassNotFoundException ignored) {
                    // a receiver of the manifest that is not in the build
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing to deliver to
        }
        return null;
    }
}
