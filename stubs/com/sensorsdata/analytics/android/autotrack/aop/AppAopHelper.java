/*
 * Stand-in for the one SensorsData member that the served version (0.1.4) lacks:
 * AppAopHelper.onAppExit(), which the app calls right before it ends its process. It sends the
 * events still queued, synchronously, through the served SDK.
 */
package com.sensorsdata.analytics.android.autotrack.aop;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class AppAopHelper {
    private AppAopHelper() {
    }

    public static void onAppExit() {
        try {
            SensorsDataAPI.sharedInstance().flushSync();
        } catch (RuntimeException e) {
            // the process ends next: a failed send must not stop it
            e.printStackTrace();
        }
    }
}
