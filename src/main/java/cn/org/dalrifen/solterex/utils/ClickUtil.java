/*
 * Detects repeated clicks on the same view within a time window, using one static last-click time
 * and view id shared by every caller.
 */
package cn.org.dalrifen.solterex.utils;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * 防快速双击
 */
public final class ClickUtil {

    private static long lastClickTime;
    private static long lastClickViewId;

    /**
     * 是否快速双击
     */
    public static boolean isFastDoubleClick(@Nullable View view, long delayTimeMills) {
        int viewId = view != null? view.getId() : -1;
        long time = System.currentTimeMillis();
        // A blocked click does not update the stored time, so the window counts from the last
        // accepted click: with a 500 ms delay, clicks at 0, 300 and 600 ms give false, true and
        // false. A null view is treated as id -1.
        long timeD = Math.abs(time - lastClickTime);
        if (timeD <= delayTimeMills && viewId == lastClickViewId) {
            LogUtils.log(String.format(Locale.CHINA, "isFastClick,id:%d;time:%d", lastClickViewId, lastClickTime));
            return true;
        }
        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }
}
