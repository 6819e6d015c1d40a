/*
 * Keeps one push manager for the app, and its constructor registers four notification channels
 * when the class is first loaded. A push adapter is created only when
 * UserUtils.isPravicyAndLogin() returns true, and register and unregister calls are passed on to
 * that adapter. setToken accepts a token only when an adapter exists, the token is non-null and
 * its type matches the adapter's. It then binds the alias, reports the token to the server with
 * retries, and stores the type and token in the static fields. registerPush (or init) must run
 * before setToken, or every token is dropped.
 */
package cn.org.dalrifen.solterex.net.push;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.net.push.getuipush.GeTuiPushAgent;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.body.AppInfoBody;
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 推送  这里创建channel
 * 具体的SDK类型在IPushAdapter的实现类中实现
 *
 */
public class PushManager {
    /**
     * Created eagerly during class initialisation, so the channels already exist by the time
     * getInstance returns.
     */
    private static final PushManager instance = new PushManager();

    /**
     * Written only by setToken after a token is accepted; until then pushType stays 0 and
     * pushToken stays null.
     */
    public static int pushType;
    public static String pushToken;

    /**
     * Stays null until init passes its check; every forwarding method tests it, so calls made
     * before that do nothing.
     */
    private IPushAdapter adapter = null;

    private PushManager() {
        PushHelper.addPushChannel("CHANNEL_ID1", "默认", "默认", false);
        PushHelper.addPushChannel("CHANNEL_ID2", "推送通知", "商城、内容回复等场景的通知", false);
        PushHelper.addPushChannel("high_system", "服务提醒", "订单、财务、待办、动态", false);
        PushHelper.addPushChannel("CHANNEL_ID4", "发布内容", "发布视频等内容的进度展示", true);
    }

    /**
     * The request runs on the io scheduler and its callbacks run on the main thread. retryCount
     * belongs to the Function created on each call, so every report starts counting from zero and
     * makes at most four attempts in total.
     */
    private void reportAppInfo(final String token) {
        ApiManager.getInstance()
                .getService()
                .reportApp(new AppInfoBody(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    private int retryCount = 0; // 当前已重试次数
                    private final int maxRetries = 3; // 最大重试次数
                    private final int retryIntervalMs = 3000; // 重试间隔(ms)

                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) {
                        return observable.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                            // Each error increments the count before comparing: errors 1 to 3 give
                            // 1, 2 and 3, which are at most 3, so the request resubscribes after a
                            // 3000 ms timer; the fourth error gives 4 and reaches onError.
                            if (++retryCount <= maxRetries) {
                                // 延迟3秒后重试
                                return Observable.timer(retryIntervalMs, TimeUnit.MILLISECONDS);
                            }
                            // 超过最大重试次数，传递错误
                            return Observable.error(throwable);
                        });
                    }
                })
                .subscribe(new CallBackWrapper<BaseResult>() {
                    @Override
                    public void onError(String msg, int code) {
                        LogUtils.log("PushManager", "msg:" + msg + " code : " + code);
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult result) {
                        LogUtils.log("PushManager", "msg: 绑定成功");
                    }
                });
    }

    public static PushManager getInstance() {
        return instance;
    }

    /** The push token last accepted by setToken, or null before one arrived. */
    public String getDeviceToken() {
        return pushToken;
    }

    /** The device model, sent with the app info beside the push token. */
    public String getModel() {
        return Build.MODEL;
    }

    /**
     * Returns -1 when no adapter was created; with GeTuiPushAgent it returns 2.
     */
    public int getPushType() {
        if (null != adapter) {
            return adapter.getPushType();
        }
        return -1;
    }

    /**
     * If the check fails, adapter is left as it was; if it passes again, a new agent replaces the
     * old one.
     */
    public void init() {
        if (UserUtils.isPravicyAndLogin()) {
            adapter = new GeTuiPushAgent();
        }
    }

    /**
     * Tries lazy creation first, so a caller may skip init; if the check still fails, registration
     * is skipped.
     */
    public void registerPush(Context context) {
        if (null == adapter) {
            init();
        }
        if (null != adapter) {
            adapter.registerPush(context);
        }
    }

    public void setToken(int pushType, String pushToken) {
        // A token whose type differs from the active adapter's, for example 1 against
        // GeTuiPushAgent's 2, is ignored and the stored fields stay unchanged.
        if (null != adapter && null != pushToken && adapter.getPushType() == pushType) {
            adapter.bindAliasIfNeed(pushToken);
            reportAppInfo(pushToken);

            PushManager.pushType = pushType;
            PushManager.pushToken = pushToken;
        }
    }

    /**
     * 解绑push
     */
    public void unRegisterPush(Context context) {
        // Does nothing when no adapter exists, and it clears neither the adapter nor the stored
        // token.
        if (null != adapter) {
            adapter.unRegisterPush(context);
        }
    }
}
