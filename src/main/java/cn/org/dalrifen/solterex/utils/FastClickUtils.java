/*
 * Rejects repeated clicks on the same view within a time window, using static fields that every
 * caller shares.
 */
package cn.org.dalrifen.solterex.utils;

import android.view.View;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class FastClickUtils {

    public static long lastClickTime;
    public static long lastClickViewId;

    /**
     * 是否快速点击一个View
     *
     * @param view         View
     * @param blockingTime 阻塞时间（ms）
     */
    public static boolean isFastClick(@Nullable View view, long blockingTime) {
        int viewId = view != null ? view.getId() : -1;
        long time = System.currentTimeMillis();
        // A fast click returns without updating the fields, so the window counts from the last
        // accepted click. With 500 ms, clicks at 1000, 1300 and 1600 give false, true, false. A
        // null view counts as id -1.
        if (Math.abs(time - lastClickTime) <= blockingTime && viewId == lastClickViewId) {
            LogUtils.logMessage(String.format(Locale.CHINA, "isFastClick,id:%d;time:%d", lastClickViewId, lastClickTime));
            return true;
        }

        lastClickTime = time;
        lastClickViewId = viewId;
        return false;
    }


}
