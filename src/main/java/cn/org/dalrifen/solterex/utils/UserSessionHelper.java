/*
 * Works on the current user, which lives in DSApplication.userInfo, with its token in
 * DSApplication.deviceToken. Most mutators change that object in memory and then call
 * saveUserInfo, which writes it to the database on a background task. The uid and token are also
 * kept in preferences, where loadSessionToken and restoreUid read them back. Login goes
 * onLoginSuccess, then onLoginComplete, then initSession, then saveSession; logout resets the same
 * state. Member data is kept in a static field and mirrored to a file cache.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import prefs.PreferenceUtils;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.badge.BadgeManager;
import cn.org.dalrifen.solterex.course.suspend.SmallPlayWindow;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.UserMemberData;
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData;
import cn.org.dalrifen.solterex.engine.init.AppInitHelper;
import cn.org.dalrifen.solterex.ksbd.question.QuestionPlaceholder;
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody;
import cn.org.dalrifen.solterex.websocket.WebSocketManager;

import com.j256.ormlite.table.TableUtils;

import device.DeviceInfo;

import app.device.ApiResponse2;

import app.database2.DatabaseHelper;

import java.sql.SQLException;

import app.dialog2.AsyncTaskRunner;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import app.dialog2.DownloadTaskManager;

import app.constants2.AuthFailReporter;

import app.model.MemberDataPathKt;

import app.privacy.PrivacyManager;

import app.membership.LoginChangeEvent;

import app.route.Router;

import app.presenter.ApiCallback;

import event.BalanceRefreshEvent;
import event.PointsChangeEvent;

import api.ApiClient;

import app.base.BaseView;

import org.greenrobot.eventbus.EventBus;

import cn.org.dalrifen.solterex.third.SensorHelper;

import cn.org.dalrifen.solterex.engine.chat.NotificationUtils;

import cn.org.dalrifen.solterex.websocket.params.NormalParams;

/**
 * 用户会话、积分、会员数据及认证状态相关的工具方法。
 */
public class UserSessionHelper {

    public static final String classNameKey = "className";

    /** 当前用户会员数据。 */
    public static UserMemberData memberData;

    // ===================== 加载与恢复 =====================

    public static void loadSessionToken() {
        // An empty string is used when no session has been stored.
        DSApplication.deviceToken = PreferenceUtils.getString(ResourceUtils.getString(R.string.key_session), "");
    }

    public static void restoreUid() {
        // A uid of 0 is used when none is stored; it is written into the existing userInfo object,
        // so that object must already exist.
        long uid = PreferenceUtils.getLong(ResourceUtils.getString(R.string.key_uid), 0L);
        UserInfo profile = UserSessionHelper.getUserInfo();
        profile.setUid(uid);
    }

    public static void saveUserInfo() {
        // The lambda reads getUserInfo() when it runs, not when it is queued, so it stores
        // whichever user object is current then. An SQLException is only logged.
        AsyncTaskRunner.getInstance().execute(() -> {
            try {
                DatabaseHelper.getInstance().getCachedDao(UserInfo.class).createOrUpdate(getUserInfo());
            } catch (SQLException e) {
                LogUtils.d(e);
            }
        });
    }

    /**
     * 增加积分。
     */
    public static boolean addPoints(int points, int reasonType) {
        // Passes 0 as the last argument, so no PointsChangeEvent is posted.
        return addPointsRecorded(points, reasonType, 0);
    }

    /**
     * 更新归属医院。
     */
    public static void updateHospital(String name, long id) {
        UserInfo info = DSApplication.userInfo;
        info.hospital = name;
        info.hspid = id;
        saveUserInfo();
    }

    /**
     * 更新当前科室。
     */
    public static void updateKsbdSubject(Long id, String enName, String name) {
        var profile = UserSessionHelper.getUserInfo();
        profile.ksbdSubjectId = id;
        profile.ksbdSubjectEnName = enName;
        profile.ksbdSubjectName = name;
        saveUserInfo();
        // The event is posted while the database write may still be pending; subscribers see the
        // new values through the in-memory object.
        EventBusHelper.post(new QuestionPlaceholder());
    }

    // ===================== 会话管理 =====================

    public static void saveSession(UserInfo data) {
        long uid = data.getUid();
        String token = data.session;
        // The in-memory token and user are replaced before saveUserInfo, so the queued write
        // persists the new object.
        DSApplication.deviceToken = token;
        DSApplication.userInfo = data;
        saveUserInfo();
        PreferenceUtils.putLong(ResourceUtils.getString(R.string.key_uid), uid);
        PreferenceUtils.putString(ResourceUtils.getString(R.string.key_session), token);
    }

    /**
     * 保存会员数据到内存和文件缓存，数据为 null 时删除缓存文件。
     */
    public static void updateMemberData(@Nullable UserMemberData data) {
        assignMemberData(data);
        var file = MemberDataPathKt.getUserMemberDataDir(AppEngine.getInstance().getApplication());
        FileCacheUtil.saveObj(data, file);
        // A null value is still passed to saveObj first; the file is then deleted so no stale
        // member data is reloaded.
        if (data == null) {
            StorageUtils.deleteFile(file);
        }
    }

    /**
     * 累加本地积分并保存。
     *
     * @param p 积分变化值
     */
    public static void applyPoints(int p) {
        // 无变化时直接返回
        if (p == 0) {
            return;
        }
        // A negative p lowers the stored points by the same amount.
        getUserInfo().points += p;
        saveUserInfo();
    }

    /**
     * 根据会员图标数据显示或隐藏图标。
     */
    public static void showMemberIcon(@Nullable ImageView iv, @Nullable UserMemberIconData mic) {
        if (iv == null) {
            return;
        }
        if (mic == null) {
            iv.setVisibility(View.GONE);
            return;
        }
        // A null resource id hides the view rather than leaving an old image visible.
        Integer dd = mic.getIconRes();
        if (dd == null) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(dd);
        }
    }

    public static void assignMemberData(@Nullable UserMemberData data) {
        // Sets only the in-memory field; unlike updateMemberData, it writes no file cache.
        memberData = data;
    }

    public static boolean hasValidPhone() {
        // Returns true only when the user is logged in and the stored phone is empty.
        return isLoggedIn() && AppTextUtils.isEmpty(getUserInfo().phone);
    }

    /**
     * 从服务端刷新用户信息和会员数据。
     */
    public static void refreshUserData(BaseView view) {
        if (view == null || !isLoggedIn()) {
            return;
        }
        // Two independent requests bound to the view's lifecycle; each success updates its own
        // state, and their completion order is not fixed.
        view.bindLifecycle(ApiClient.getInstance().getContentService()
                        .getUserInfo(new EmptyRequestBody()))
                .subscribe(new ApiCallback<ApiResponse2<UserInfo>>(0, view) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<UserInfo> response) {
                        // Replaces the whole in-memory user with the server copy, then posts the
                        // balance event so listeners read the new values.
                        UserSessionHelper.saveSession(response.body);
                        EventBus.getDefault().post(new BalanceRefreshEvent());
                    }
                });
        view.bindLifecycle(ApiClient.getInstance().getContentService()
                        .getUserMemberInfo(new EmptyRequestBody()))
                .subscribe(new ApiCallback<ApiResponse2<UserMemberData>>(0, view) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<UserMemberData> response) {
                        UserSessionHelper.updateMemberData(response.body);
                    }
                });
    }

    /**
     * 会员有效时打开会员数据中的路由地址。
     */
    public static void reportMemberData() {
        if (!isMemberActive()) {
            return;
        }
        // memberData is non-null here because isMemberActive checked it.
        Router.open(memberData.getRouterUrl());
    }

    public static void handleCode612(int code, @Nullable String detailUrl) {
        // Only code 612 opens the call dialog; every other code is ignored. The same pattern
        // applies to 613 and the feedback link below.
        if (code != 612) {
            return;
        }
        showCallDialog(detailUrl);
    }

    public static void handleCode613(int code, @Nullable String detailUrl) {
        if (code != 613) {
            return;
        }
        showFeedbackLink(detailUrl);
    }

    private static void showCallDialog(@Nullable String detailUrl) {
        AppDialogUtils.showCallDialog(detailUrl);
    }

    private static void showFeedbackLink(@Nullable String detailUrl) {
        AppDialogUtils.showFeedbackLink(detailUrl);
    }

    public static void clearSessionPrefs() {
        Context applicationContext = DSApplication.appContext;
        // apply() writes the removals asynchronously.
        applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .remove(ResourceUtils.getString(R.string.key_uid))
                .remove(ResourceUtils.getString(R.string.key_session))
                .remove(ResourceUtils.getString(R.string.key_had_send_app_info))
                .remove(AppTextUtils.getStringById(R.string.key_comment_anonymous_status))
                .apply();
    }

    public static boolean addPointsRecorded(int points, int reasonType, int p) {
        // Guests and non-positive amounts get no toast and no points, and the method returns
        // false. For example, addPointsRecorded(10, r, 3) shows the toast, adds 10 points, posts
        // PointsChangeEvent(3, 10) and returns true.
        if (UserSessionHelper.getUserInfo().isGuest()) {
            return false;
        }
        if (points <= 0) {
            return false;
        }
        ToastManager.getInstance().showMissionToast(reasonType, points);
        applyPoints(points);
        if (p > 0) {
            EventBus.getDefault().post(new PointsChangeEvent(p, points));
        }
        return true;
    }

    public static long getUid() {
        return UserSessionHelper.getUserInfo().uid;
    }

    /**
     * 当前会话用户信息。
     */
    public static UserInfo getUserInfo() {
        return DSApplication.userInfo;
    }

    /**
     * 当前会员数据，可为 null。
     */
    public static @Nullable UserMemberData getMemberData() {
        return memberData;
    }

    /**
     * 用户等级：vdoCount 为 1 时为 2，type 为 9 时为 3，认证通过为 1，其余为 0。
     */
    public static int getUserLevel() {
        UserInfo info = UserSessionHelper.getUserInfo();
        // vdoCount is checked first, so a user with vdoCount 1 and type 9 gets level 2, not 3.
        return info.vdoCount == 1
                ? 2
                : (info.type == 9 ? 3 : (info.authFlag == 1 ? 1 : 0));
    }

    public static boolean isAuthenticated() {
        return hasAuthFlag(1);
    }

    public static boolean isAuthExpired() {
        return hasAuthFlag(3);
    }

    public static boolean isLoggedIn() {
        return UserSessionHelper.getUserInfo().isLogin(false);
    }

    public static boolean isVisitor() {
        return UserSessionHelper.getUserInfo().isLogin(true);
    }

    public static boolean isMemberActive() {
        return isLoggedIn() && memberData != null && memberData.isValidLevel();
    }

    public static boolean isCurrentUser(@Nullable Long uid) {
        // The Long is unboxed and compared by value; null never matches.
        return uid != null && uid == UserSessionHelper.getUserInfo().uid;
    }

    public static boolean hasAuthFlag(int l) {
        return UserSessionHelper.getUserInfo().authFlag == l;
    }

    public static boolean isSessionReady() {
        // Both privacy consent and a logged-in user are required.
        return PrivacyManager.isAgreed() && isLoggedIn();
    }

    public static boolean isUnauthenticated() {
        return hasAuthFlag(0);
    }

    public static boolean isUidEmpty() {
        return UserSessionHelper.getUserInfo().uid == 0;
    }

    public static boolean isVisitorMode() {
        return UserSessionHelper.getUserInfo().isGuest();
    }

    public static void onLoginSuccess(Activity activity, UserInfo data, int action, @Nullable String loginTypeName) {
        onLoginComplete(activity, data, loginTypeName);
        // Reported after the session is set up; the last argument is true when the account was not
        // newly registered.
        AuthFailReporter.reportAuthFailure(action, "", !data.firstRegister);
    }

    /**
     * 登录后续流程：初始化会话、发送登录事件，已登录时通知设备信息。
     * 不包含 AuthFailReporter 上报。
     */
    public static void onLoginComplete(Activity activity, UserInfo data, @Nullable String loginPage) {
        // The session is set up before the event is posted, so subscribers read the new user.
        initSession(data);
        EventBus.getDefault().post(new LoginChangeEvent(true, loginPage));
        if (isLoggedIn()) {
            DeviceInfo.getInstance().onLogin(activity);
        }
    }

    public static void initSession(UserInfo data) {
        if (data.firstRegister) {
            PreferenceUtils.putBoolean("config", "is_first_login", true);
        }
        // saveSession runs first, so the token and user in DSApplication are already the new ones
        // during the cache, analytics, crash-report and socket steps below.
        saveSession(data);
        CommonUtils.deleteCacheFile(DSApplication.appContext);
        String uid = String.valueOf(data.uid);
        SensorHelper.login(uid);
        CrashReportHelper.setUserId(uid);
        // The socket state is reset to 0 before the socket gets the new session params.
        PreferenceUtils.putInt("webSocketConnectState", 0);
        WebSocketManager webSocketManager = AppInitHelper.getWebSocketManager();
        if (webSocketManager != null) {
            webSocketManager.setParams(new NormalParams());
        }
        AppDialogUtils.dismissLoginDialog();
    }

    /**
     * 退出登录：清空本地会话、数据库用户表、偏好设置和相关缓存。
     */
    public static void logout(Context context) {
        DeviceInfo.getInstance().onLogout(context);
        AppDialogUtils.dismissLoginDialog();
        try {
            // A failure to clear the user table is only logged, and logout continues with the rest
            // of the reset.
            TableUtils.clearTable(DatabaseHelper.getInstance().getConnectionSource(), UserInfo.class);
        } catch (SQLException e) {
            LogUtils.d(e);
        }
        // A fresh UserInfo replaces the old one, so getUserInfo stays non-null after logout.
        DSApplication.userInfo = new UserInfo();
        DSApplication.deviceToken = "";
        clearSessionPrefs();
        SensorHelper.logout();
        NotificationUtils.cancelAllNotification();
        StorageUtils.deleteCacheFile(context, "allFocusList");
        DownloadTaskManager.getInstance().cancelAll(true);
        BadgeManager.getShared().clearAll();
        SmallPlayWindow.close(true);
    }

    /**
     * 清空职称、科室等职业信息，按用户类型决定是否清空医院和学校信息。
     */
    public static void clearProfessionalInfo() {
        // Changes the object only in memory; keeping the cleared values requires a call to
        // saveUserInfo. Type 5 loses only the hospital and keeps major and school. Every other
        // type loses major and school, and types 6 and 2 also lose the hospital.
        UserInfo info = UserSessionHelper.getUserInfo();
        info.title = "";
        info.department = "";
        int userGroup = info.type;
        if (userGroup == 5) {
            info.hospital = "";
        } else {
            info.major = "";
            info.school = "";
            if (userGroup == 6 || userGroup == 2) {
                info.hospital = "";
            }
        }
    }
}
