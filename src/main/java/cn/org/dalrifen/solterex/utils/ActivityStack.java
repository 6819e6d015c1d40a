/*
 * Keeps one shared, ordered list of the app's activities, with the oldest at index 0 and the
 * newest at the end. push appends and remove deletes by identity, so the last element is the top
 * of the stack. The queries read from either end: index 0 for root checks, the last element for
 * the top, and the second-to-last for the previous page. finishAll and exitApp call finish on
 * every entry, and exitApp then reports the exit to the analytics helper and ends the process.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;
import cn.org.dalrifen.solterex.module.splash.SplashActivity2;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import cn.org.dalrifen.solterex.view.activity.DisplayNameProvider;
import cn.org.dalrifen.solterex.view.activity.MainActivity;

import com.sensorsdata.analytics.android.autotrack.aop.AppAopHelper;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity 堆栈管理
 */
public class ActivityStack {

    public static final ActivityStack instance = new ActivityStack();
    /**
     * Activity 堆栈
     */
    public final List<Activity> activities = new LinkedList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void finishFlutterActivity() {
        if (isEmpty()) {
            return;
        }
        // Walks from the top down and finishes only the topmost BaseFlutterActivity; the i < 0
        // check is what ends the walk when none is found.
        for (int i = activities.size() - 1; i < activities.size(); i--) {
            if (i < 0) {
                return;
            }
            final Activity act = activities.get(i);
            if (act instanceof BaseFlutterActivity) {
                act.finish();
                break;
            }
        }
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void exitApp() {
        for (Activity activity : activities) {
            activity.finish();
        }

        AppAopHelper.onAppExit();
        // Runs after every activity has been asked to finish and after the analytics exit
        // callback, so nothing after this line executes.
        System.exit(0);
    }

    /**
     * 获取堆栈中最上层 LoginActivity 下方页面的名称
     */
    @Nullable
    public String getLoginPageTag() {
        // Scans downward from the top; the first LoginActivityNew sets the flag, and the next
        // non-login entry below it gives the result, with further consecutive login entries
        // skipped. For example, with [Main, Detail, Login] index 2 sets the flag and index 1
        // returns Detail's display name, or null if it is not a DisplayNameProvider. With no login
        // entry, or nothing below one, it returns null.
        int index = activities.size() - 1;
        boolean isPrevLogin = false;
        while (true) {
            if (index < 0) {
                break;
            }
            if (index >= activities.size()) {
                break;
            }
            final Activity act = activities.get(index--);
            if (act instanceof LoginActivityNew) {
                isPrevLogin = true;
                continue;
            }
            if (!isPrevLogin) {
                continue;
            }
            return act instanceof DisplayNameProvider ? ((DisplayNameProvider) act).getDisplayName() : null;
        }
        return null;
    }

    @Nullable
    public MainActivity getMainActivity() {
        // Scans from the root upward, so the lowest MainActivity is returned when several exist.
        for (Activity at : activities) {
            if (at instanceof MainActivity) {
                return (MainActivity) at;
            }
        }
        return null;
    }

    @Nullable
    public Activity getPreviousActivity() {
        // With zero or one entry there is no page beneath the top, so this returns null.
        if (activities.size() <= 1) {
            return null;
        }
        return activities.get(activities.size() - 2);
    }

    @Nullable
    public Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    public boolean isEmpty() {
        return activities.isEmpty();
    }

    /**
     * 确认栈底是否为 LoginActivity
     */
    public boolean isRootLoginActivity() {
        return !isEmpty() && activities.get(0) instanceof LoginActivityNew;
    }

    public boolean isSingleActivity() {
        return activities.size() == 1;
    }

    /**
     * 确认栈底是否为 SplashActivity
     */
    public boolean isRootSplashActivity() {
        return !isEmpty() && activities.get(0) instanceof SplashActivity2;
    }
}
