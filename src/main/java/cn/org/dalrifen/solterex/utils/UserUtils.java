/*
 * Tracks the signed-in user for the whole app. On login, loginSuccess calls handleLogin, which
 * calls initLoginSession and then saveUserInfo; routeAfterLogin then picks the next screen. On
 * logout, the user table, the in-memory user, the stored preferences and several managers are
 * cleared. Most getters read the shared UserInfo. Setters change fields on that shared object and
 * then call save2Db, which writes the row on a background thread. syncUserInfo fetches the user
 * record and the member data from the server and stores them through the same save path.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.analytics.sensor.LoginAnalytics;
import cn.org.dalrifen.solterex.component.badge.BadgeNumberManager;
import cn.org.dalrifen.solterex.component.badge.MessageNumHelper;
import cn.org.dalrifen.solterex.course.suspend.SmallWindowPlay;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.UserMemberData;
import cn.org.dalrifen.solterex.engine.bean.UserMemberIconData;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.chat.NotificationUtils;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.init.AppInitHelper;
import cn.org.dalrifen.solterex.engine.manager.ThreadManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.manager.VideoDownloadManager2;
import cn.org.dalrifen.solterex.engine.view.IBaseView;
import cn.org.dalrifen.solterex.ksbd.question.SelectedKsbdSubjectEvent;
import cn.org.dalrifen.solterex.net.event.MissionCenterCompleteEvent;
import cn.org.dalrifen.solterex.net.event.SyncUserInfoEvent;
import cn.org.dalrifen.solterex.net.push.PushManager;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.kt.NoBodyV2;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.route.RouterJump;
import cn.org.dalrifen.solterex.third.SensorHelper;
import app.privacy.PrivacyManager;
import cn.org.dalrifen.solterex.user.bean.LoginChangeEvent;
import cn.org.dalrifen.solterex.view.activity.MainActivity;
import cn.org.dalrifen.solterex.view.activity.RegisterSelectActivity;
import cn.org.dalrifen.solterex.websocket.WebSocketManager;
import cn.org.dalrifen.solterex.websocket.params.NormalParams;

import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers over the process-wide login state held in DSApplication.userInfo and deviceToken;
 * the uid and session are mirrored to the "config" preferences so a later start can restore them
 * through readUserId2Memory and readSession2Memory.
 */
public class UserUtils {
    /**
     * Intent extra key for the next destination. nextActivityBundle forwards the caller's extras
     * only when this extra is non-empty.
     */
    public static final String EXTRAS_NEXT = "className";

    /**
     * Removes the uid and session keys, which hold login state across restarts, along with two
     * per-user flags. apply() writes asynchronously, so the removal may not be on disk yet when
     * this returns.
     */
    private static void clearLoginPrefs() {
        SharedPreferences sharedPreferences = DSApplication.mCtx.getSharedPreferences("config", Context.MODE_PRIVATE);
        sharedPreferences.edit()
                .remove(UIUtil.getString(R.string.key_uid))
                .remove(UIUtil.getString(R.string.key_session))
                .remove(UIUtil.getString(R.string.key_had_send_app_info))
                .remove(StringUtil.getString(R.string.key_comment_anonymous_status))
                .apply();
    }

    /**
     * Finishes the login activity and returns true when the caller still has to post
     * LoginChangeEvent. It returns false only on the path that opens MainActivity with forwarded
     * extras, because that path posts the event itself. For example, a non-root login screen with
     * type 3 just finishes, while a root login screen with type 3 opens MainActivity.
     */
    private static boolean routeAfterLogin(Activity activity, int type) {
        if (ActivityStack.getInstance().isRootLoginActivity()) {//登录页为根页面，继续后续跳转
        } else if (type <= 0) {//身份类型未设置，继续后续跳转
        } else {//非根页面且已有身份类型，直接关闭
            activity.finish();
            return true;
        }
        // Reached only when the login screen is the root or type is 0 or negative.
        if (!UserUtils.isLogin()) {//用户未登录
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return true;
        }

        // A negative type skips this branch and goes on to MainActivity.
        if (type == 0) {
            Intent intent = new Intent(activity, RegisterSelectActivity.class);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        nextActivityBundle(activity.getIntent(), intent);
        activity.startActivity(intent);
        activity.finish();
        // Posted here, so the false return stops handleLogin from posting a second
        // LoginChangeEvent.
        EventBus.getDefault().post(new LoginChangeEvent(true));
        return false;
    }

    /**
     * Only response code 612 shows the dialog; any other code is ignored.
     */
    public static void checkAccountDisable(int code, @Nullable String msg) {
        if (code == 612) {
            PromptUtil.showAccountDisableDialog(msg);
        }
    }

    /**
     * Only response code 613 shows the dialog; any other code is ignored.
     */
    public static void checkAccountMute(int code, @Nullable String msg) {
        if (code == 613) {
            PromptUtil.showAccountMuteDialog(msg);
        }
    }

    /**
     * Passes missionId 0, so no MissionCenterCompleteEvent is posted.
     */
    public static boolean completeMissionGetYimi(int points, int toast) {
        return completeMissionGetYimi(points, toast, 0);
    }

    /**
     * Returns false for visitors or when points is 0 or less. Otherwise it shows the toast, adds
     * the points to the local total and returns true. For example, points 5 with missionId 12 adds
     * 5 and posts an event carrying (12, 5).
     */
    public static boolean completeMissionGetYimi(int points, int toast, int missionId) {
        UserInfo userInfo = getUserInfo();
        if (userInfo.isVisitor()) {
            return false;
        }
        if (points <= 0) {
            return false;
        }
        ToastManager.getInstance().showMissionToast(toast, points);

        saveYimi(points);
        if (missionId > 0) {
            EventBus.getDefault().post(new MissionCenterCompleteEvent(missionId, points));
        }
        return true;
    }

    /**
     * Compares for exact equality; isUnauth, isAuthSuccess and isAuthing test the values 0, 1 and
     * 3.
     */
    private static boolean hasAuthFlag(int flag) {
        return UserUtils.getUserInfo().authFlag == flag;
    }

    /**
     * createOrUpdate writes the UserInfo that is current when this runs, not when save2Db was
     * called. A SQLException is logged and swallowed.
     */
    private static void saveUserInfoToDb() {
        try {
            DBhelper.getHelper().get(UserInfo.class).createOrUpdate(getUserInfo());
        } catch (SQLException e) {
            LogUtils.e(e);
        }
    }

    /**
     * The session must be stored before routing, because routeAfterLogin and the push check both
     * read isLogin from the new user.
     */
    private static void handleLogin(Activity activity, UserInfo userInfo) {
        initLoginSession(userInfo);


        // Posts the event only on the paths where routeAfterLogin did not already post it.
        if (routeAfterLogin(activity, userInfo.type)) {
            EventBus.getDefault().post(new LoginChangeEvent(true));
        }
        if (isLogin()) {
            PushManager.getInstance().registerPush(activity);
        }

    }

    private static void initLoginSession(UserInfo userInfo) {
        // Sets the first-login flag only when the account was just registered; the flag is never
        // cleared here.
        if (userInfo.firstRegister) {
            SharedPreferencesCache.putBooleanConfigKey("config", "is_first_login", true);
        }
        saveUserInfo(userInfo);
        DSUtils.clearBootAnimationCache(DSApplication.mCtx);
        String uid = String.valueOf(userInfo.uid);
        SensorHelper.login(uid);
        BuglyUtil.setUid(uid);
        // Resets the stored socket connection state to 0. The manager gets new params only if
        // AppInitHelper has already created it.
        SharedPreferencesCache.putIntConfigKey("webSocketConnectState", 0);
        WebSocketManager webSocketManager = AppInitHelper.getWebSocketManager();
        if (webSocketManager != null) {
            webSocketManager.setParams(new NormalParams());
        }
        PromptUtil.hide2LoginDialog();
    }

    /**
     * Returns 0 whenever the shared user has no uid set, which isUnloginOperate relies on.
     */
    public static long getUid() {
        return getUserInfo().uid;
    }

    /**
     * Returns the shared object itself, so field changes made by callers are seen everywhere but
     * are not persisted until save2Db.
     */
    public static UserInfo getUserInfo() {
        return DSApplication.userInfo;
    }

    @Nullable
    public static UserMemberData getUserMemberData() {
        return UserSessionHelper.getMemberData();
    }

    /**
     * Checks in a fixed priority: vdoCount 1 gives 2, then type 9 gives 3, then authFlag 1 gives
     * 1, otherwise 0. For example, vdoCount 1 with authFlag 1 returns 2.
     */
    public static int getUserType() {
        UserInfo info = getUserInfo();
        if (info.vdoCount == 1) {
            return 2;
        }
        if (info.type == 9) {
            return 3;
        }
        if (info.authFlag == 1) {
            return 1;
        }
        return 0;
    }

    public static boolean isAuthSuccess() {
        return hasAuthFlag(1);
    }

    public static boolean isAuthing() {
        return hasAuthFlag(3);
    }

    /**
     * Differs from isLoginVisitor only in the flag passed to UserInfo.isLogin.
     */
    public static boolean isLogin() {
        return UserUtils.getUserInfo().isLogin(false);
    }

    public static boolean isLoginVisitor() {
        return UserUtils.getUserInfo().isLogin(true);
    }

    public static boolean isMemberUser() {
        return UserSessionHelper.isMemberActive();
    }

    /**
     * A null id is never the owner; a non-null id is unboxed and compared with the current uid.
     */
    public static boolean isOwner(Long userId) {
        return userId != null && userId == getUserInfo().uid;
    }

    public static boolean isPravicyAndLogin(){
        return PrivacyManager.isAgreed()&&isLogin();
    }

    public static boolean isUnauth() {
        return hasAuthFlag(0);
    }

    /**
     * Looks only at uid, so a user whose uid was restored but has no session still counts as
     * logged-in here.
     */
    public static boolean isUnloginOperate() {
        return getUserInfo().uid == 0;
    }

    public static boolean isVisitor() {
        return UserUtils.getUserInfo().isVisitor();
    }

    /**
     * Runs the login handling and routing first, then refreshes unread counts from the network and
     * reports the login. The last analytics argument is true for a returning user.
     */
    public static void loginSuccess(Activity activity, UserInfo userInfo, int loginSource) {
        handleLogin(activity, userInfo);

        MessageNumHelper.getInstance().syncMessageNumFromNet();
        // 神策登录注册统计
        LoginAnalytics.loginAndSignUp(loginSource, "", !userInfo.firstRegister);
    }

    public static void logout(Context context) {
        // Unregisters push while the old session is still in memory, before it is wiped below.
        PushManager.getInstance().unRegisterPush(context);
        PromptUtil.hide2LoginDialog();
        try {
            // Empties the entire UserInfo table, not just the current row.
            TableUtils.clearTable(DBhelper.getHelper().getConnectionSource(), UserInfo.class);
        } catch (SQLException exception) {
            LogUtils.e(exception);
        }
        // Swaps in a fresh object; any caller still holding the old UserInfo keeps the old data.
        DSApplication.userInfo = new UserInfo();
        DSApplication.deviceToken = "";
        clearLoginPrefs();

        SensorHelper.logout();
        NotificationUtils.cancelAllNotification();
        FileUtil.deleteResponseCache(context, "allFocusList");//清除
        // 停止所有下载任务
        VideoDownloadManager2.getInstance().stopAllDownload(true);
        BadgeNumberManager.getInstance().reset();
        SmallWindowPlay.clear(true);
    }

    /**
     * Clears title and department in memory only, without saving to the database. Type 5 also
     * loses hospital. Every other type loses major and school, and types 6 and 2 also lose
     * hospital; for example, type 2 loses all five fields.
     */
    public static void modifyIdentityClearInfo() {
        UserInfo userInfo = UserUtils.getUserInfo();
        userInfo.title = "";
        userInfo.department = "";
        if (userInfo.type == 5) {
            userInfo.hospital = "";
        } else {
            userInfo.major = "";
            userInfo.school = "";
            if (userInfo.type == 6 || userInfo.type == 2) {
                userInfo.hospital = "";
            }
        }
    }

    /**
     * Returns null when the next-destination extra is missing or empty, or when there are no
     * extras. Otherwise it returns the source extras, also copied onto to when to is non-null.
     */
    public static Bundle nextActivityBundle(Intent from, Intent to) {
        String next = from.getStringExtra(EXTRAS_NEXT);
        if (TextUtils.isEmpty(next)) {
            return null;
        }
        Bundle bundle;
        bundle = from.getExtras();
        if (bundle == null) {
            return null;
        }
        bundle.putString(EXTRAS_NEXT, next);
        if (to != null) {
            to.putExtras(bundle);
        }
        return bundle;
    }

    public static void readSession2Memory() {
        // An empty string is stored when no session was saved.
        DSApplication.deviceToken = SharedPreferencesCache.getStringConfigKey(UIUtil.getString(R.string.key_session), "");
    }

    public static void readUserId2Memory() {
        // Restores only the uid, defaulting to 0, on the current object; other fields are left
        // unchanged.
        long uid = SharedPreferencesCache.getLongConfigKey(UIUtil.getString(R.string.key_uid), 0);
        UserUtils.getUserInfo().setUid(uid);
    }

    public static void save2Db() {
        // Returns before the write happens; the write runs later on the ThreadManager pool.
        ThreadManager.getInstance().execute(() -> saveUserInfoToDb());
    }

    public static void saveHospital(String nick, long hspid) {
        UserInfo userInfo = DSApplication.userInfo;
        userInfo.hospital = nick;
        userInfo.hspid = hspid;
        UserUtils.save2Db();
    }

    public static void saveKsbdSubject(Long ksbdSubjectId, String ksbdSubjectEnName, String ksbdSubjectName) {
        UserInfo userInfo = UserUtils.getUserInfo();

        userInfo.ksbdSubjectId = ksbdSubjectId;
        userInfo.ksbdSubjectEnName = ksbdSubjectEnName;
        userInfo.ksbdSubjectName = ksbdSubjectName;

        UserUtils.save2Db();
        EventUitl.post(new SelectedKsbdSubjectEvent());
    }

    public static void saveSchool(String name, long schoolId) {
        UserInfo userInfo = DSApplication.userInfo;
        userInfo.school = name;
        userInfo.schoolId = schoolId;
        UserUtils.save2Db();
    }

    /**
     * Replaces the shared user and device token before save2Db, so the background write stores
     * this object. The uid and session also go to preferences for readUserId2Memory and
     * readSession2Memory.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        long uid = userInfo.getUid();
        String sessionKey = userInfo.session;
        DSApplication.deviceToken = sessionKey;
        DSApplication.userInfo = userInfo;
        UserUtils.save2Db();
        SharedPreferencesCache.putLongConfigKey(UIUtil.getString(R.string.key_uid), uid);
        SharedPreferencesCache.putStringConfigKey(UIUtil.getString(R.string.key_session), sessionKey);
    }

    public static void saveUserMemberData(@Nullable UserMemberData data) {
        UserSessionHelper.updateMemberData(data);
    }

    public static void saveYimi(int points) {
        // A zero amount skips the database write; a negative amount lowers the total.
        if (points == 0) {
            return;
        }
        UserUtils.getUserInfo().points += points;
        UserUtils.save2Db();
    }

    /**
     * Does nothing for a null view. It hides the view when there is no icon data or no icon
     * resource, and shows it otherwise.
     */
    public static void setMemberLevelIcon(@Nullable ImageView userNameLevel, @Nullable UserMemberIconData iconData) {
        if (userNameLevel == null) {
            return;
        }
        if (iconData == null) {
            userNameLevel.setVisibility(View.GONE);
            return;
        }
        Integer levelIconResource = iconData.getIconRes();
        if (levelIconResource == null) {
            userNameLevel.setVisibility(View.GONE);
            return;
        }
        userNameLevel.setVisibility(View.VISIBLE);
        userNameLevel.setImageResource(levelIconResource);
    }

    public static void setUserMemberData(@Nullable UserMemberData data) {
        UserSessionHelper.assignMemberData(data);
    }

    /**
     * True only for a logged-in user whose phone field is empty.
     */
    public static boolean shouldBindPhone() {
        return isLogin() && StringUtil.isEmpty(UserUtils.getUserInfo().phone);
    }

    /**
     * Does nothing without a view or a login. The two requests run independently and may finish in
     * either order. Each is bound to the view through autoCompose, and only successful results are
     * stored.
     */
    public static void syncUserInfo(IBaseView view) {
        if (view == null) {
            return;
        }
        if (!isLogin()) {
            return;
        }
        view.autoCompose(ApiManager.getInstance().getKtServiceV2().getUserInfo(new NoBodyV2()))
                .subscribe(new FlagCallbackWrapper<Result<UserInfo>>(0, view) {
                    @Override
                    public void onSuccess(@NonNull Result<UserInfo> t) {
                        // Replaces the whole shared user, including session and stored
                        // preferences, with the server copy.
                        saveUserInfo(t.body);
                        EventBus.getDefault().post(new SyncUserInfoEvent());
                    }
                });

        view.autoCompose(ApiManager.getInstance().getKtServiceV2().getUserMemberInfo(new NoBodyV2()))
                .subscribe(new FlagCallbackWrapper<Result<UserMemberData>>(0, view) {
                    @Override
                    public void onSuccess(@NonNull Result<UserMemberData> t) {
                        saveUserMemberData(t.body);
                    }
                });

    }

    public static void toMemberHomePage() {
        // Routes only while membership is active, using the router URL from the stored member
        // data.
        if (isMemberUser()) {
            RouterJump.parseMissionRoute(getUserMemberData().getRouterUrl());
        }
    }
}
