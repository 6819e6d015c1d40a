package cn.org.dalrifen.solterex.engine.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.PayResult;
import cn.org.dalrifen.solterex.engine.bean.PrePayInfoBean;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import cn.org.dalrifen.solterex.utils.webview.JumpOtherApp;
import cn.org.dalrifen.solterex.utils.webview.ToOtherAppResult;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @description 支付管理类
 */
public class PayManager {

    /**
     * URLs with this prefix are opened as an Android intent instead of being loaded in the
     * WebView.
     */
    private static final String WEIXIN_SCHEME = "weixin://";
    private static final int MSG_PAY_RESULT = 1;

    private static PayManager instance;
    private final IWXAPI wxApi;
    /**
     * Created once by the constructor; the no-argument Handler binds to the looper of the thread
     * that first calls getInstance.
     */
    private static Handler handler;
    /**
     * Static and public, so one listener serves every caller: register, unregister and the
     * two-argument wechatPay all overwrite it, and MyHandler reads it.
     */
    public static OnPayListener mPayListener;

    private PayManager() {
        handler = new MyHandler();
        // The same app id string goes to createWXAPI, registerApp and every PayReq.appId; all
        // three must stay equal.
        wxApi = WXAPIFactory.createWXAPI(DSApplication.mCtx, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    static Handler getHandler() {
        return handler;
    }

    private static boolean interceptAlipay(WebView webView, String payUrl, Activity activity) {
        PayTask alipay = new PayTask(activity);
        // The boolean from payInterceptorWithUrl is passed back unchanged and decides whether
        // h5Pay claims the URL; when the SDK finishes, its result goes to handlePayReturn.
        return alipay.payInterceptorWithUrl(payUrl, true, h5PayResultModel -> handlePayReturn(activity, webView, h5PayResultModel));
    }

    private static void loadReturnUrl(WebView webView, String returnUrl) {
        JSHookAop.loadUrl(webView, returnUrl);
        webView.loadUrl(returnUrl);
    }

    /**
     * 支付返回处理
     *
     * @param h5PayResultModel h5PayResultModel
     */
    private static void handlePayReturn(Activity activity, WebView webView, H5PayResultModel h5PayResultModel) {
        final String returnUrl = h5PayResultModel.getReturnUrl();
        // An empty return URL leaves the WebView as it is; otherwise loading is posted to the UI
        // thread, since the SDK callback may arrive on another thread.
        if (!TextUtils.isEmpty(returnUrl)) {
            activity.runOnUiThread(() -> loadReturnUrl(webView, returnUrl));
        }
    }

    private void sendWechatRequest(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // sendReq returning false means the request never reached WeChat, so only a toast reports
        // it and no listener is called.
        if (!wxApi.sendReq(request)) {
            ToastManager.getInstance().showToast(R.string.arouse_wechat_failure);
        }
    }

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    //处理其他APP
    private static boolean handleOtherApp(WebView webView, String url, Activity activity, ToOtherAppResult listener) {
        // A null URL is left to the WebView.
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // http and https links go to JumpOtherApp.checkApk, whose answer is returned
            // unchanged.
            return JumpOtherApp.checkApk(activity, webView, url, listener);
        } else {
            if (url.startsWith("yy://return/") || url.startsWith("yy://__QUEUE_MESSAGE__/")) {
                return false;
            } else {
                return JumpOtherApp.go2OtherApp(activity, url, listener, false);
            }
        }
    }


    public static boolean h5Pay(WebView webView, String url, Activity activity) {
        // Null views or activities and empty URLs are never intercepted.
        if (webView == null || TextUtils.isEmpty(url) || activity == null) {
            return false;
        }
        return launchWechat(url, activity) || interceptAlipay(webView, url, activity);
    }

    private static boolean launchWechat(String url, Activity activity) {
        if (url.startsWith(WEIXIN_SCHEME)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            Resources resources = activity.getResources();
            try {
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                } else {
                    ToastHelper.show(activity, resources.getString(R.string.format_unget_client, resources.getString(R.string.weixin)), 0, 17);
                }
            } catch (Exception ignored) {
                ToastHelper.show(activity, resources.getString(R.string.format_evocation_client_fail, resources.getString(R.string.weixin)), 0, 17);
            }
            return true;
        }
        return false;
    }

    public static boolean interceptUrl(WebView webView, String url, Activity activity, ToOtherAppResult listener) {
        // Other-app handling runs only when h5Pay declines, so payment URLs always win over
        // generic app links.
        return h5Pay(webView, url, activity) || handleOtherApp(webView, url, activity, listener);
    }

    /**
     * 调用支付宝支付
     */
    public void alipay(final String orderInfo, final Activity activity) {
        // PayTask.pay blocks until the payment ends, so it runs on a new thread and its result
        // string is posted to the handler's looper.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                getHandler().sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void register(OnPayListener listener) {
        // Writes the static field, so registering through one reference replaces the listener for
        // every caller.
        this.mPayListener = listener;
    }

    public void unregister() {
        this.mPayListener = null;
    }

    /**
     * @param partnerId    商家uid
     * @param prepayId     预支付交易会话id
     * @param packageValue 订单详情
     * @param nonceStr     随机串
     * @param timeStamp    时间戳
     * @param sign         签名
     */
    public void wechatPay(String partnerId, String prepayId, String packageValue, String nonceStr, String timeStamp, String sign) {
        sendWechatRequest(partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
    }

    /**
     * 微信支付调用
     *
     * @param prePayInfoBean 支付需要的相关信息
     */
    public void wechatPay(PrePayInfoBean prePayInfoBean, OnPayListener listener) {
        // The listener is stored after sendReq, and the request is sent even when the listener is
        // null.
        sendWechatRequest(prePayInfoBean.partnerid, prePayInfoBean.prepayid, prePayInfoBean.packageWrapp, prePayInfoBean.noncestr, prePayInfoBean.timestamp, prePayInfoBean.sign);
        this.mPayListener = listener;
    }

    public interface OnPayListener {
        /**
         * 支付成功
         */
        void onPaySuccess();

        /**
         * 正在支付
         */
        void onPaying();

        /**
         * 支付失败
         */
        void onPayFailed();

        /**
         * 支付取消
         */
        void onPayCancel();
    }

    /**
     * Maps the Alipay resultStatus: "9000" calls onPaySuccess, "8000" calls onPaying, and any
     * other value, null or empty included, calls onPayFailed. With no listener set, the result is
     * dropped.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY_RESULT) {
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    if (mPayListener != null) {
                        mPayListener.onPaySuccess();
                    }
                } else {
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        if (mPayListener != null) {
                            mPayListener.onPaying();
                        }
                    } else {
                        // 支付失败
                        if (mPayListener != null) {
                            mPayListener.onPayFailed();
                        }
                    }
                }
            }
        }
    }
}
