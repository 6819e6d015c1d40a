/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves. The app only
 * turns Xiaomi push off on devices where another push is used: unregisterPush forgets the device's
 * registration (kept in the app's preferences), without reaching a network.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    private static final String PREFS = "com.xiaomi.mipush.sdk.stand-in";

    private MiPushClient() {
    }

    public static void unregisterPush(Context context) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
