/*
 * Lets registration-style screens finish a login by storing the user, announcing the change on
 * EventBus, and reloading user and member data. The order is onLoginSucceeded, then
 * notifyLoginChanged, with resetState and refresh as needed. The singleton holds no state of its
 * own; everything goes through UserSessionHelper. refresh fires two independent requests whose
 * results land on the main thread in either order.
 */
package cn.org.dalrifen.solterex.utils;

import androidx.annotation.NonNull;

import app.device.ApiResponse2;
import app.membership.LoginChangeEvent;
import app.presenter.ApiCallback;

import api.ApiClient;

import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.bean.UserMemberData;
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody;

import event.BalanceRefreshEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * The signed-in user's session as seen by screens that finish a login themselves (registration,
 * invite code step): keeps it, tells the app of the change, and reloads it from the server.
 */
public class SessionManager {
    /**
     * Volatile, so the double-checked lock in getInstance never hands out a half-built object.
     */
    private static volatile SessionManager instance;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private SessionManager() {
    }

    /** Stores the user that the login just set, so the session survives a restart. */
    public void onLoginSucceeded() {
        UserSessionHelper.saveUserInfo();
    }

    /** Tells the app's screens that the login state changed. */
    public void notifyLoginChanged() {
        // isLoggedIn is read when the event is posted, so the event carries the state at that
        // moment, not the state from before the login.
        EventBus.getDefault().post(new LoginChangeEvent(UserSessionHelper.isLoggedIn()));
    }

    /** Drops the member data of the session before, until refresh brings the current one. */
    public void resetState() {
        // Clearing member data here leaves screens with no member data between the login and the
        // arrival of getUserMemberInfo's reply.
        UserSessionHelper.assignMemberData(null);
    }

    /** Reloads the user info and member data of a signed-in user from the server. */
    public void refresh() {
        // Without a signed-in user no request is sent and nothing is cleared.
        if (!UserSessionHelper.isLoggedIn()) {
            return;
        }
        // Both calls run on the io scheduler and deliver on the main thread. They are not chained,
        // so member data may arrive before or after the user info.
        ApiClient.getInstance().getContentService().getUserInfo(new EmptyRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApiResponse2<UserInfo>>(0, null) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<UserInfo> response) {
                        UserSessionHelper.saveSession(response.body);
                        // The balance event is posted only after saveSession, so its listeners
                        // read the new user info.
                        EventBus.getDefault().post(new BalanceRefreshEvent());
                    }
                });
        ApiClient.getInstance().getContentService().getUserMemberInfo(new EmptyRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ApiResponse2<UserMemberData>>(0, null) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<UserMemberData> response) {
                        // Member data is stored without posting any event; screens see it the next
                        // time they read UserSessionHelper.
                        UserSessionHelper.updateMemberData(response.body);
                    }
                });
    }
}
