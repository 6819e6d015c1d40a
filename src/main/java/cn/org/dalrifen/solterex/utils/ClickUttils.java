/*
 * Debounces clicks by comparing each call with the last accepted click, kept in static fields that
 * all callers share.
 */
package cn.org.dalrifen.solterex.utils;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class ClickUttils {

    private static long lastClickTime;
    private static long lastClickId;

    public static boolean isFastDoubleClick(@Nullable View view, long intervalMillis) {
        int id = -1;
        if (view != null) id = view.getId();
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A null view counts as id -1, so two null-view calls match each other; Math.abs also
        // treats a backwards clock jump inside the interval as a fast click.
        if (Math.abs(timeD) <= intervalMillis && id == lastClickId) {
            LogUtils.log(String.format(Locale.CHINA, "isFastClick,id:%d;time:%d", lastClickId, lastClickTime));
            return true;
        } else {
            // Only accepted clicks move the reference time, so fast taps can't extend the window:
            // with interval 500 on one view, taps at t, t+400 and t+600 return false, true, false.
            lastClickTime = time;
            lastClickId = id;
            return false;
        }
    }

}
