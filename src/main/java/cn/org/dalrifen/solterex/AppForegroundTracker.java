/*
 * Tracks when the app enters and leaves the foreground by counting started activities. The first
 * start resets appStartTime. When the last started activity stops, the whole seconds since then
 * are reported through ReportUploader and the top activity is asked to refresh. Each resumed
 * activity is also passed to StatisticTracker.
 */
package cn.org.dalrifen.solterex;

import app.report.ReportUploader;
import app.report.StatisticTracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.utils.ActivityStack;
import cn.org.dalrifen.solterex.utils.LogUtils;

import java.util.HashMap;

import refresh.AutoRefreshPage;
import ext.ResourceExtKt;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {


    /**
     * Counts activities between started and stopped. The next activity starts before the previous
     * one stops, so moving between screens keeps this at 1 or more.
     */
    public int activityStartCount = 0;
    /**
     * Start of the current foreground stretch in epoch milliseconds. The value set at construction
     * is replaced on the first 0 to 1 transition.
     */
    public long appStartTime = System.currentTimeMillis();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        activityStartCount++;
        LogUtils.log("appDuration打开时间： startTime=" + appStartTime + ", activityStartCount=" + activityStartCount);
        if (activityStartCount == 1) {
            //从后台切到前台
            LogUtils.log("appDuration:app后台切到前台");
            appStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        StatisticTracker.trackActivity(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long stopTime = System.currentTimeMillis();
        LogUtils.log("appDuration运行时长： activityStartCount=" + activityStartCount + ", " + (stopTime - appStartTime) / 1000 + ", " + " endTime=" + stopTime);
        // This is read before the decrement below, so 1 means the activity being stopped is the
        // last started one. Example: a start at 10000 and a stop at 72500 give 62 seconds, because
        // long division drops the remaining 500 ms.
        if (activityStartCount == 1) {
            //从前台切到后台
            LogUtils.log("appDuration:app前台切到后台");
            HashMap<String, Object> eventProperty = new HashMap<>();
            eventProperty.put(ResourceExtKt.getString4(R.string.app_duration), (stopTime - appStartTime) / 1000);
            ReportUploader.Companion.getInstance().trackEvent(ResourceExtKt.getString4(R.string.event_app_duration), eventProperty);
            notifyTopActivityBackground();
        }
        activityStartCount--;
    }

    /**
     * Refreshes the topmost activity from ActivityStack only if it implements AutoRefreshPage. Any
     * other activity, or null, fails the instanceof test and nothing happens.
     */
    public final void notifyTopActivityBackground() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (!(activity instanceof AutoRefreshPage)) {
            return;
        }
        ((AutoRefreshPage) activity).autoRefresh();
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
