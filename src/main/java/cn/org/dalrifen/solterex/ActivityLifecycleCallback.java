/*
 * Measures how long the app stays in the foreground by counting activities that are started but
 * not yet stopped. The first start after a count of 0 resets the start time. A stop seen while the
 * count is still 1 submits the elapsed whole seconds as a statistics event and asks the top
 * activity to check small-window playback. Each resume records a page view.
 */
package cn.org.dalrifen.solterex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.course.suspend.ISupportSmallWindowPlay;
import cn.org.dalrifen.solterex.expansion.FunExtKt;
import cn.org.dalrifen.solterex.statistic.StatisticManager;
import cn.org.dalrifen.solterex.statistic.StatisticUtil;
import cn.org.dalrifen.solterex.utils.ActivityStack;
import cn.org.dalrifen.solterex.utils.LogUtils;

import java.util.HashMap;

public class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities; 0 means no activity is visible.
     */
    private int activityStartCount = 0;
    private long foregroundStartTime = System.currentTimeMillis();

    /**
     * 检测小窗播放
     */
    private void checkSmallWindowOnBackground() {
        // Only the current top activity is asked; a null or non-implementing activity makes this a
        // no-op, because instanceof is false for null.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (!(activity instanceof ISupportSmallWindowPlay)) {
            return;
        }
        ((ISupportSmallWindowPlay) activity).checkSmallWindowPlayOnBackend();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activityStartCount++;
        //数值从0变到1说明是从后台切到前台
        LogUtils.log("appDuration打开时间： startTime=" + foregroundStartTime + ", activityStartCount=" + activityStartCount);
        if (activityStartCount == 1) {
            LogUtils.log("appDuration:app后台切到前台");
            //从后台切到前台需要重置计时起点
            foregroundStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Fires on every resume, including moves between the app's own screens, not only on a
        // return from background.
        StatisticUtil.pvActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long endTime = System.currentTimeMillis();
        LogUtils.log("appDuration运行时长： activityStartCount=" + activityStartCount + ", " + (endTime - foregroundStartTime) / 1000 + ",  endTime=" + endTime);
        //停止时数值为1说明是从前台切到后台
        if (activityStartCount == 1) {
            LogUtils.log("appDuration:app前台切到后台");

            // 上报前台停留时长
            HashMap<String, Object> properties = new HashMap<>();
            // Whole seconds by long division: 125900 ms elapsed gives 125, and the fraction is
            // dropped.
            properties.put(FunExtKt.getStr(R.string.duration), (endTime - foregroundStartTime) / 1000);
            StatisticManager.Companion.getInstance().submit(FunExtKt.getStr(R.string.event_platform_startup_duration), properties);

            checkSmallWindowOnBackground();
        }
        // The decrement comes last so the check above sees 1 on the final stop; e.g. start A (1),
        // start B (2), stop A (2, then 1), stop B (1, reports, then 0).
        activityStartCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
