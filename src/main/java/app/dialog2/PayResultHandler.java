package app.dialog2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.webview.ToggleState;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.utils.ToastUtils;

/**
 * WeChat payment for the pages that sell (web shop, course purchase): sends the pay request to
 * WeChat and keeps the callback that WXPayEntryActivity tells the result; also hands the pay URLs
 * of web pages (weixin://, alipays:// and other app schemes) to the app that handles them.
 */
public class PayResultHandler {
    private static final String WEIXIN_SCHEME = "weixin://";

    /** The callback of the payment waiting for its result; WXPayEntryActivity reads it. */
    @Nullable
    public static PayCallback callback;

    private static PayResultHandler instance;

    private final IWXAPI wxApi;

    public interface PayCallback {
        void onPaySuccess();

        void onPayFailure();

        void onPayCancel();
    }

    private PayResultHandler() {
        wxApi = WXAPIFactory.createWXAPI(AppEngine.getInstance().getApplicationContext(), AppEngine.WX_APP_ID);
        wxApi.registerApp(AppEngine.WX_APP_ID);
    }

    public static synchronized PayResultHandler getInstance() {
        if (instance == null) {
            instance = new PayResultHandler();
        }
        return instance;
    }

    public void setCallback(@Nullable PayCallback payCallback) {
        callback = payCallback;
    }

    /**
     * Sends the order the server prepared to WeChat; the result comes to the callback through
     * WXPayEntryActivity. Without WeChat installed a toast says so and nothing is sent.
     */
    public void startWechatPay(String partnerId, String prepayId, String packageValue, String nonceStr,
                               String timeStamp, String sign) {
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showResToastAt(AppEngine.getInstance().getApplicationContext(), R.string.tip_uninstalled_wechat);
            return;
        }
        PayReq request = new PayReq();
        request.appId = AppEngine.WX_APP_ID;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        if (!wxApi.sendReq(request)) {
            PayCallback payCallback = callback;
            if (payCallback != null) {
                payCallback.onPayFailure();
            }
        }
    }

    /** Drops the waiting callback, so a page that is gone hears no result. */
    public void release() {
        callback = null;
    }

    /**
     * True when url is a pay or app URL (any scheme but http(s) and the bridge's yy://) and was
     * handed to the app for it; state is turned on once the page has left for another app.
     */
    public static boolean handleUrl(@Nullable WebView view, @Nullable String url, @Nullable Activity activity,
                                    @Nullable ToggleState state) {
        if (view == null || activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("yy://")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                ToastUtils.showResToastAt(activity, url.startsWith(WEIXIN_SCHEME)
                        ? R.string.tip_uninstalled_wechat : R.string.JU_Tip_deal_exception);
                return true;
            }
            activity.startActivity(intent);
            if (state != null) {
                state.turnOn();
            }
        } catch (Exception e) {
            ToastUtils.showResToastAt(activity, R.string.JU_Tip_deal_exception);
        }
        return true;
    }
}
