/*
 * Holds the app's single push backend and reports its alias to the server. The eager INSTANCE
 * registers four notification channels in its constructor. init() creates a VendorPushClient only
 * once UserSessionHelper reports a ready session, then initialises it. Until that succeeds,
 * getPushType() returns -1 and register() and bindClient() do nothing. bindClient() binds the
 * alias on the client, reports it through bindAlias() with delayed retries, and records the pair
 * in the static lastPushType and lastPushId.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import api.ApiClient;
import app.network.body.AppInfoBody;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.UserSessionHelper;
import io.reactivex.Observable;
import app.presenter.ApiObserver;
import app.device.ApiResponse;
import vendor.VendorPushClient;
import cn.org.dalrifen.solterex.net.push.PushHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 推送客户端管理
 */
public class DeviceInfo {

    public int getPushType() {
        if (pushClient != null) {
            return pushClient.getPushType();
        }
        return -1;
    }

    /**
     * Stays null until initPushClient() runs with a ready session, so the client-facing methods
     * check it before every use.
     */
    public PushClient pushClient = null;

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    /**
     * These are static, so the last bound pair is visible to any caller; only bindClient() sets
     * them, after both binds have been issued.
     */
    public static int lastPushType = 0;
    public static String lastPushId = null;

    public DeviceInfo() {
        // 创建通知消息渠道
        //默认
        PushHelper.addPushChannel(PushConstants.CHANNEL_ID1, PushConstants.CHANNEL_NAME_1,
                PushConstants.CHANNEL_DESC_1, false);
        //日常消息通知
        PushHelper.addPushChannel(PushConstants.CHANNEL_ID2, PushConstants.CHANNEL_NAME_2,
                PushConstants.CHANNEL_DESC_2, false);

        PushHelper.addPushChannel(PushConstants.CHANNEL_ID3, PushConstants.CHANNEL_NAME_3,
                PushConstants.CHANNEL_DESC_3, false);
        //视频进度
        PushHelper.addPushChannel(PushConstants.CHANNEL_ID4,
                PushConstants.CHANNEL_NAME_4, PushConstants.CHANNEL_DESC_4, true);

    }

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public void initPushClient() {
        if (UserSessionHelper.isSessionReady()) {
            // A session that is not ready leaves pushClient null, so a later init() call tries
            // again.
            pushClient = new VendorPushClient();
        }
    }

    public void init(Context context) {
        if (pushClient == null) {
            initPushClient();
        }
        if (pushClient != null) {
            pushClient.init(context);
        }
    }

    public void bindClient(int pushType, String pushId) {
        // A type mismatch, a null id or an absent client skips every step and leaves lastPushType
        // and lastPushId unchanged.
        if (pushClient != null && pushId != null && pushClient.getPushType() == pushType) {
            pushClient.bindAlias(pushId);
            bindAlias(pushId);
            lastPushType = pushType;
            lastPushId = pushId;
        }
    }

    public void register(Context context) {
        if (pushClient != null) {
            pushClient.register(context);
        }
    }

    /**
     * 推送绑定通知
     *
     * @param pushId 需要绑定的推送id
     */
    public final void bindAlias(String pushId) {
        AppInfoBody appInfoBody = new AppInfoBody(pushId);
        Observable<ApiResponse> responseObservable = ApiClient.getInstance().getApiService().reportApp(appInfoBody);
        // The request runs on the IO scheduler and its callbacks arrive on the main thread. After
        // an error, RetryWithDelay resubscribes upstream up to three times, 3 s apart, before the
        // error reaches the observer.
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(this))
                .subscribe(new ApiObserver<ApiResponse>() {


                    @Override
                    public void onSuccess(@NonNull ApiResponse result) {
                        LogUtils.logTaggedMessage("PushManager", "msg: 绑定成功");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        LogUtils.logTaggedMessage("PushManager", "msg:" + msg + " code : " + code);
                    }

                });
    }
}
