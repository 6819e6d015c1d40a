package cn.org.dalrifen.solterex;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.init.AppInitHelper;
import cn.org.dalrifen.solterex.engine.manager.LogServerManager;

import java.util.ArrayList;
import java.util.List;

public class DSApplication extends Application {
    public static UserInfo userInfo = new UserInfo();
    public static List<String> trustedHosts = new ArrayList<>();
    public static String sessionToken;
    public static String deviceToken;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static final String APP_NAME = "solterex";
    public static Handler mainHandler;
    /** The same list as trustedHosts, under the name the web view and config code use. */
    public static List<String> whiteDomainList = trustedHosts;
    @SuppressLint("StaticFieldLeak")
    public static Context mCtx;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static DSApplication instance;
    /** Set by the splash task; empty until the app has been started from its launcher. */
    public static String tag;
    /** The ids of the categories the user follows, in the user's order; empty until loaded. */
    public static List<Integer> FOCUS_CATS = new ArrayList<>();
    /** The log server manager, looked up on first use (see LoginActivity's exit). */
    public static LogServerManager LOG_SERVERMANAGER;
    private static String guid;

    public static long getUid() {
        return userInfo.uid;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static String getGUID() {
        return guid;
    }

    public static void setGUID(String value) {
        guid = value;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before anything else so the tracker counts activity starts from the first
        // activity on.
        registerActivityLifecycleCallbacks(new AppForegroundTracker());
        appContext = this;
        mCtx = this;
        context = this;
        instance = this;
        mainHandler = new Handler();
        // The hosts are appended on every onCreate; a second call in the same process would add
        // them again as duplicates.
        trustedHosts.add("web.portal.example");
        trustedHosts.add("www.portal.example");
        // Runs last, after appContext and mainHandler are set, so init code can read both statics.
        new AppInitHelper(this).initMainProcess();
    }
}
