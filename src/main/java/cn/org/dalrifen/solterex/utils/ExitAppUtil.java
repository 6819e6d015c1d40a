/*
 * Keeps one shared, ordered list of activities that callers add and remove as screens open and
 * close, with the most recent at the end. The other methods read that order: the top is the last
 * entry, the previous screen is the one before it, and isLoginRoot checks the first.
 * closeAllActivity and exit finish every listed activity, and exit then ends the process with
 * status 0.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.flutter.BaseFlutterActivity;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;
import cn.org.dalrifen.solterex.view.activity.MainActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * @description app退出工具类
 */
public class ExitAppUtil {

    private static final ExitAppUtil instance = new ExitAppUtil();
    /**
     * 全部退出的界面
     */
    private final List<Activity> activities = new LinkedList<Activity>();

    private ExitAppUtil() {

    }

    public static ExitAppUtil getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void closeAllActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void closeTopFlutterActivity() {
        if (isEmpty()) {
            return;
        }
        // Scans backwards from the newest entry and stops after finishing the first
        // BaseFlutterActivity it finds; if none is found, everything stays open.
        for (int i = activities.size() - 1; i >= 0 && i < activities.size(); i--) {
            Activity activity = activities.get(i);
            if (activity instanceof BaseFlutterActivity) {
                activity.finish();
                return;
            }
        }
    }


    public void delActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }

    @Nullable
    public MainActivity getMainActivity() {
        // Returns the earliest-added MainActivity when more than one is listed.
        for (Activity activity : activities) {
            if (activity instanceof MainActivity) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    @Nullable
    public Activity getPreActivity() {
        // Needs at least two entries; with one or none, there is no previous screen.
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

    public boolean isLoginRoot() {
        return !isEmpty() && activities.get(0) instanceof LoginActivityNew;
    }

    public boolean isOnlyOne() {
        return activities.size() == 1;
    }
}
