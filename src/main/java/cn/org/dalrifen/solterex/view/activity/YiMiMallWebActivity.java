/*
 * Hosts a mall web page that talks to native code through a JS bridge. Calls from the page arrive
 * through handlers registered in setupWebView, and native events go back to the page through
 * webView.callHandler. A payment request from the page passes through LoginChecker to PayManager,
 * and PayManager's callbacks are reported to the page as numeric codes through sendPayResult.
 * initView registers the activity with EventBus and PayManager, and onDestroy unregisters both, so
 * the two must stay paired. An auth status event writes the cached user record back and tells the
 * page it is under review.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailActivity;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.LoginChecker;
import cn.org.dalrifen.solterex.utils.WebNavigator;
import cn.org.dalrifen.solterex.view.activity.web.BaseWebViewActivity;

import app.dialog2.DialogHelper;
import cn.org.dalrifen.solterex.engine.manager.PayManager;
import app.database2.DatabaseHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.dao.Dao;

import event.AuthStatusEvent;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;

import java.sql.SQLException;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/app/yimiMall")
public class YiMiMallWebActivity extends BaseWebViewActivity
        implements PayManager.OnPayListener {

    public static final String JS_INVOKE_WECHAT_PAY = "invokeWechatPay";
    public static final String JS_HIDE_LEFT_CLOSE_BTN = "hideLeftCloseBtn";
    /**
     * These codes reach the page as the string argument of onPayResultListener, for example 1 is
     * sent as "1".
     */
    public static final int PAY_RESULT_SUCCESS = 1;                  //支付成功
    public static final int PAY_RESULT_CANCEL = 2;                  //支付取消
    public static final int PAY_RESULT_FAIL = 3;                  //支付失败
    public static final String JS_TO_CERTIFICATION = "toCertification";   //去认证
    public static final String JS_TO_MISSION_CENTER = "toMissionCenter";   //去活动中心
    public static final String JS_TO_ARTICLE_DETAIL = "toArticleDetail";   //去文章详情
    public static final String JS_ON_PAY_RESULT_LISTENER = "onPayResultListener";   //支付返回结果
    public static final String JS_UNDER_REVIEW = "underReview";   //审核中
    public static final String JS_VISIBLE = "visible";   //界面可见


    /**
     * Set by the page through changeRightButton and read when the right title button is clicked.
     * Both stay null until the page sends them.
     */
    public String rightButtonTitle;
    public String rightButtonUrl;

    /**
     * Request code that closes this page in onActivityResult, but only when the result is
     * RESULT_OK.
     */
    public final int authRequestCode = 1000;
    /**
     * False until the first onStart. This makes the page skip the visible event when it is first
     * shown and send it on each later start.
     */
    public boolean started;

    @Override
    public void setupWebView(BridgeWebView webView) {
        super.setupWebView(webView);
        // Passes the raw data to startWechatPay and never uses the callback, because the outcome
        // reaches the page later through onPayResultListener.
        webView.registerHandler(JS_INVOKE_WECHAT_PAY, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                startWechatPay(data);
            }
        });
        webView.registerHandler("changeRightButton", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Expects a JSON object with the string keys title and url. If a key is missing,
                // get returns null and getAsString then throws a NullPointerException.
                JsonElement element = new JsonParser().parse(data);
                JsonObject jsonObject = element.getAsJsonObject();
                rightButtonTitle = jsonObject.get("title").getAsString();
                rightButtonUrl = jsonObject.get("url").getAsString();
                titleBar.setRightText(rightButtonTitle);
            }
        });
        webView.registerHandler(JS_HIDE_LEFT_CLOSE_BTN, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                JsonElement element = new JsonParser().parse(data);
                JsonObject jsonObject = element.getAsJsonObject();
                // If the data has no isHide key, the title bar is left unchanged.
                if (jsonObject.has("isHide")) {
                    final boolean isHide = jsonObject.get("isHide").getAsBoolean();
                    // 是否需要隐藏左边的关闭按钮
                    if (isHide) {
                        titleBar.hide();
                    }else {
                        titleBar.showRight();
                    }
                }
            }
        });
        webView.registerHandler(JS_TO_CERTIFICATION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                final int authFlag = DSApplication.userInfo.authFlag;
                final int type = DSApplication.userInfo.type;
                //authFlag in (0,2) AND type != 6
                if((authFlag == 2 || authFlag == 0) && type != 6){
                    Intent intent = new Intent(YiMiMallWebActivity.this, AuthStep1Activity.class);
                    startActivityForResult(intent, 15);
                }else{
                    // Picks the alert text. authFlag 1 keeps this default message, and 3 uses the
                    // auth-failed text. Any other flag with type 6 uses the type-6 text, for
                    // example authFlag 0 with type 6. Any other flag with a different type keeps
                    // the default.
                    int msgId = R.string.err_dialog_neither_had_authenticated;
                    switch (authFlag) {
                        case 1:
                            break;
                        case 3:
                            msgId = R.string.err_auth_fail;
                            break;
                        default:
                            if (type == 6) {
                                msgId = R.string.hako_employed_neither_hospital;
                            }
                            break;
                    }
                    DialogHelper.showAlert(YiMiMallWebActivity.this, msgId);
                }


            }
        });
        webView.registerHandler(JS_TO_MISSION_CENTER, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // Ignores the data and only shows a dialog built from
                // R.string.mall_again_checking.
                DialogHelper.showLogoutDialog(YiMiMallWebActivity.this
                        ,R.string.mall_again_checking);
            }
        });
        webView.registerHandler(JS_TO_ARTICLE_DETAIL, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The page must send articleId, title and isFromRecommend. A parse error, a
                // missing key or a wrong type is caught here and shows the illegal-url toast
                // instead of opening the article.
                try {
                    final JsonElement jsonElement = new JsonParser().parse(data);
                    final JsonObject jsonObject = jsonElement.getAsJsonObject();
                    final ArticleDetailParams params = new ArticleDetailParams(jsonObject.get("articleId").getAsLong()
                            , 1711010
                            , jsonObject.get("title").getAsString());
                    params.setFromRecommend(jsonObject.get("isFromRecommend").getAsBoolean());
                    ArticleDetailActivity.start(YiMiMallWebActivity.this, params);
                }catch (Exception e){
                    showToast(R.string.url_illegal);
                }
            }
        });
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.mall_title);
    }

    public void onIgnoredEvent() {

    }

    @Override
    public void initView() {
        super.initView();

        // The right button starts hidden until the page sends changeRightButton. A click opens
        // rightButtonUrl titled rightButtonTitle, and these may still be null if the page never
        // set them.
        titleBar.hideRight();
        titleBar.setOnRightClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                WebNavigator.openNormalWebUrl(YiMiMallWebActivity.this, rightButtonTitle, rightButtonUrl);
                return null;
            }
        });

        // Without this registration onAuthStatusChanged never runs. It is undone in onDestroy.
        EventBus.getDefault().register(this);
        PayManager.getInstance().register(this);
        // LOAD_NO_CACHE skips the WebView cache, so each load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Delivered on the main thread, which the webView.callHandler call below requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatusChanged(AuthStatusEvent event) {
        // Only SUBMIT_AUTHENTICATING triggers work. A null status would make equals throw.
        if(event.status.equals("SUBMIT_AUTHENTICATING")){
            //refresh user info
            Dao dao = DatabaseHelper.getInstance().getCachedDao(UserInfo.class);
            try {
                dao.update(DSApplication.userInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            webView.callHandler(JS_UNDER_REVIEW, null, new CallBackFunction() {
                @Override
                public void onCallBack(String s) {
                    LogUtils.log("data: " + s);
                }
            });
        }
    }


    @Override
    public boolean useJsonParams() {
        return true;
    }

    @Override
    public void onBriefClosed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sends the code as a decimal string, and only logs the page's reply.
     */
    public final void sendPayResult(int result) {
        webView.callHandler(JS_ON_PAY_RESULT_LISTENER, String.valueOf(result), new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
                LogUtils.log("data: " + s);
            }
        });

    }

    @Override
    public void onPayCancel() {
        sendPayResult(PAY_RESULT_CANCEL);
    }

    /**
     * All payment work runs inside the lambda passed to LoginChecker.requireLogin. The six WeChat
     * fields are read from the page JSON by name. A null or empty string, or any missing field,
     * sends code 3 to the page and shows the pay-failed toast. Otherwise PayManager is asked to
     * pay, and this class learns the outcome only through its OnPayListener methods.
     */
    public final void startWechatPay(String json) {
        LoginChecker.requireLogin(() -> {
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject object = new JSONObject(json);
                    PayManager.getInstance().wechatPay(object.getString("partnerid"),
                            object.getString("prepayid"),
                            object.getString("package"),
                            object.getString("noncestr"),
                            object.getString("timestamp"),
                            object.getString("sign"));
                } catch (JSONException e) {
                    showToast(getString(R.string.err_pay_fail));
                    sendPayResult(PAY_RESULT_FAIL);
                    e.printStackTrace();
                }
            } else {
                sendPayResult(PAY_RESULT_FAIL);
                showToast(getString(R.string.err_pay_fail));
            }
            return null;
        });
    }

    @Override
    public void onPayFailed() {
        sendPayResult(PAY_RESULT_CANCEL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only authRequestCode (1000) combined with RESULT_OK closes the page. Every other result
        // is left to the base class.
        if(resultCode == RESULT_OK && requestCode == authRequestCode){
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web history. For example, after two in-page navigations, two
        // presses go back and the third closes the page through onBriefClosed.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        onBriefClosed();
    }


    @Override
    public void onDestroy() {
        // Undoes the registrations made in initView, so this page stops receiving pay callbacks
        // and events after destruction.
        PayManager.getInstance().unregister();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart comes with creation and is skipped. Each later start, after the page
        // was hidden, sends the visible event to the page.
        if (!started) {
            started = true;
            return;
        }
        webView.callHandler(JS_VISIBLE, null, new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
                LogUtils.log("data: " + s);
            }
        });
    }

    @Override
    public void onPaySuccess() {
        sendPayResult(PAY_RESULT_SUCCESS);
    }

    @Override
    public void onPaying() {
        // Only Alipay reports a pending payment; the mall pays through WeChat.
    }
    

}
