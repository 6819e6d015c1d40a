package cn.org.dalrifen.solterex.engine;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.task.runnable.ClearFileRunnable;

public class AppEngine {
    public static final String TITLE_EDIT_PROFILE = "\u4fee\u6539\u4e2a\u4eba\u8d44\u6599";
    public static final String HINT_FILL_PROFILE = "\u8bf7\u586b\u5199\u4e2a\u4eba\u4fe1\u606f";
    public static final String HINT_INPUT = "\u8bf7\u8f93\u5165";
    public static final String INPUT_LENGTH = "\u8f93\u5165\u5b57\u7b26\u957f\u5ea6";
    public static final String MIN_INPUT_LENGTH = "\u6700\u5c0f\u5b57\u7b26\u957f\u5ea6";
    public static final boolean FLAG_DISABLED = false;
    public static final String PLATFORM = "Android";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /**
     * Authority of the app's FileProvider (paths in res/xml/file_paths.xml), used with
     * FileProvider.getUriForFile to hand files to other apps.
     */
    public static final String FILE_PROVIDER_AUTHORITIES = "cn.org.dalrifen.solterex.fileprovider";
    /**
     * Load states run from 0 to 3; a new state should take the next value.
     */
    public static final int LOAD_STATE_NONE = 0;
    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_SUCCESS = 2;
    public static final int LOAD_STATE_FAILED = 3;
    public static final int FIRST_PAGE = 1;
    public static final String MSG_SERVER_BUSY = "\u670d\u52a1\u5668\u6b63\u5728\u5f00\u5c0f\u5dee\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...";
    public static final String MSG_CHECK_NETWORK = "\u8bf7\u68c0\u67e5\u7f51\u7edc";
    public static final String MSG_LATEST_VERSION = "\u5f53\u524d\u4e3a\u6700\u65b0\u7248\u672c\uff01";
    public static final String KEY_PUSH_TYPE = "\u63a8\u9001\u6d88\u606f\u7c7b\u578b";
    public static final String KEY_PUSH_CONTENT = "\u63a8\u9001\u6d88\u606f\u5185\u5bb9";
    public static final String MSG_SERVER_ERROR = "\u670d\u52a1\u5668\u9519\u8bef";
    public static final String MSG_PICTURE_PLACEHOLDER = "[pic]\u67e5\u770b\u56fe\u7247";
    public static final int CODE_100 = 100;
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int EVENT_1000 = 1000;
    public static final int EVENT_1001 = 1001;
    public static final int EVENT_1002 = 1002;
    public static final int RETRY_COUNT = 3;
    public static final int PAGE_SIZE = 20;
    public static final int MAX_COUNT = 5;
    /**
     * Mutable and public with no initializer here, so it is null until assigned elsewhere.
     */
    public static char[] chars;
    public static final String TITLE_EDIT_ATTRIBUTE = "\u4fee\u6539\u5c5e\u6027";
    /**
     * The connectivity receiver AppServerManagerImpl registers after a failed GUID request, so
     * the request is retried once the network is back; isRegist is set while it is registered.
     */
    public static boolean isRegist;
    public static BroadcastReceiver receiver;
    public static final AppEngine INSTANCE;
    public static final String APP_NAME;
    public Handler handler;

    /**
     * The instance is created in the static initializer, so this never returns null once the class
     * has loaded.
     */
    public static AppEngine getInstance() {
        return INSTANCE;
    }

    public AppEngine() {
        this.handler = null;
    }

    /**
     * Each call starts a new thread running the cache cleaning (ClearFileRunnable). Nothing limits
     * or tracks these threads.
     */
    public void startBackgroundTask() {
        new Thread(new ClearFileRunnable()).start();
    }

    /**
     * Casts the stored context. This throws ClassCastException if appContext is not an
     * Application.
     */
    public Application getApplication() {
        return (Application) DSApplication.appContext;
    }

    /**
     * The application context (DSApplication.appContext).
     */
    public Context getApplicationContext() {
        return DSApplication.appContext;
    }

    public Context getContext() {
        return DSApplication.appContext;
    }

    /**
     * Returns null until setHandler is called; the constructor leaves it null.
     */
    public Handler getHandler() {
        return this.handler;
    }

    /**
     * The handler MainActivity publishes in onCreate (the same as getHandler); null while no home
     * screen is open.
     */
    public Handler getMainActivityHandler() {
        return this.handler;
    }

    /**
     * Keeps the device GUID the server issued: on the user, on the application and in the
     * "config" preferences, where it is read on the next start.
     */
    public static void setGuid(String guid) {
        DSApplication.userInfo.setGuid(guid);
        DSApplication.setGUID(guid);
        SharedPreferencesCache.putStringConfigKey("config",
                DSApplication.appContext.getString(R.string.key_guid), guid);
    }

    /**
     * Resets the stored refresh times of the profile, focus and channel lists ("config"
     * preferences) to 0, so each of them loads afresh after the account changes.
     */
    public static void clearTimeStamp() {
        SharedPreferencesCache.putLongConfigKey("config", "profileRefreshTimeStamp", 0L);
        SharedPreferencesCache.putLongConfigKey("config", "focusRefreshTimeStamp", 0L);
        SharedPreferencesCache.putLongConfigKey("config", "channelRefreshTimeStamp", 0L);
    }

    /**
     * 检查清理数据: on a background thread, trims the picture and audio cache directories when
     * they were not trimmed for 30 days.
     */
    public void checkClear() {
        new Thread(new ClearFileRunnable(), "checkClear").start();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public enum RefreshType {
        INIT,
        REFRESH,
        LOADMORE;

        /**
         * Builds a new array on each call, so callers may change it without affecting others.
         */
        public static RefreshType[] all() {
            return new RefreshType[]{INIT, REFRESH, LOADMORE};
        }
    }

    public enum ServerResultType {
        SUCCESS,
        EMPTY,
        SERVER_ERRROR,
        NETERROR,
        LOGIN_STATUS_ERROR,
        OTHER_ERROR;

        /**
         * Returns a fresh array in declaration order, same as values().
         */
        public static ServerResultType[] all() {
            return new ServerResultType[]{SUCCESS, EMPTY, SERVER_ERRROR, NETERROR, LOGIN_STATUS_ERROR, OTHER_ERROR};
        }
    }

    static {
        // INSTANCE is assigned before APP_NAME. If the resource lookup below fails, class init
        // fails and INSTANCE is unusable as well.
        INSTANCE = new AppEngine();
        // Runs on first use of AppEngine. DSApplication.appContext must already be set, or a
        // NullPointerException here becomes ExceptionInInitializerError.
        APP_NAME = DSApplication.appContext.getResources().getString(R.string.app_name);
    }
}
