/*
 * Hosts the earnings web page and lets the page drive native actions through the JS bridge:
 * binding a WeChat account, applying for a withdrawal, opening or creating a studio, and replacing
 * the title bar's right button. startProfitPage builds the page URL from an encrypted, URL-encoded
 * login payload before launching the activity. Outcomes go back to the page by calling its
 * bindSuccess and withSuccess handlers. rightButtonTitle and rightButtonUrl are shared state: the
 * changeRightButton handler fills them and the right-button click listener opens them, and both
 * stay null until the page sends them.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import app.model.FeeInfo;
import app.model.LoginRequest;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.WebNavigator;
import cn.org.dalrifen.solterex.utils.AccountBinder;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import app.dialog2.DialogHelper;
import cn.org.dalrifen.solterex.utils.ToastHelper;
import app.device.DeviceIdHelper;
import app.device.ApiResponse;
import app.config.UrlConfig;
import crypto.CryptoUtils;
import api.ApiClient;
import app.presenter.ApiCallback;
import app.network.body.MoneyAppBody;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.dao.Dao;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.net.URLEncoder;

/**
 * 我的收益页。
 */
public class MyProfitWebActivity extends BaseWebViewActivity {
    public String className = this.getClass().getSimpleName();
    public static final String BIND_WECHAT_ACTION = "bindWechat";
    public static final String SUBJECT_WITHDRAW_ACTION = "subjectWithdraw";
    public static final String JUMP_TO_OR_CREATE_STUDIO_ACTION = "jumpToOrCreateStudio";
    public static final String CHANGE_RIGHT_BUTTON_ACTION = "changeRightButton";
    /**
     * WITH_SUCCESS_ACTION and BIND_SUCCESS_ACTION name handlers on the page side; this activity
     * calls them rather than registering them.
     */
    public static final String WITH_SUCCESS_ACTION = "withSuccess";
    public static final String BIND_SUCCESS_ACTION = "bindSuccess";
    private String rightButtonTitle;
    private String rightButtonUrl;

    public Dao dao;

    @Override
    public void setupWebView(BridgeWebView webView) {
        super.setupWebView(webView);
        // None of these handlers answers through callback, so the page learns an outcome only
        // through the later callHandler calls.
        webView.registerHandler(BIND_WECHAT_ACTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                requestWechatBind();
            }
        });
        webView.registerHandler(SUBJECT_WITHDRAW_ACTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // No fee in the page's data reads as 0.
                int fee = new Gson().fromJson(data, FeeInfo.class).getFee();
                requestWithdraw(fee);
            }
        });
        webView.registerHandler(JUMP_TO_OR_CREATE_STUDIO_ACTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                openOrCreateStudio();
            }
        });
        webView.registerHandler(CHANGE_RIGHT_BUTTON_ACTION, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callback) {
                // The page sends an object such as {"title":"Rules","url":"..."}; the text shows
                // at once and the URL waits for the click listener set in initToolbar.
                JsonObject object = new JsonParser().parse(data).getAsJsonObject();
                rightButtonTitle = object.get("title").getAsString();
                rightButtonUrl = object.get("url").getAsString();
                titleBar.setRightText(rightButtonTitle);
            }
        });
    }


    private void openOrCreateStudio() {
        UserInfo userInfo = DSApplication.userInfo;
        // A studioId of 0 means the user has no studio yet, so the create-studio page opens
        // instead of the studio home.
        if (userInfo.studioId != 0) {
            StudioHomeActivity.start(this, userInfo.studioId);
        } else {
            try {
                Intent i = new Intent(this, ApplyStudioActivity.class);
                i.putExtra("base_web_title", getString(R.string.create_studio));
                // This is the same payload as in startProfitPage: device id, uid and session
                // serialised to JSON, encrypted, then URL-encoded so it can follow askForUrl
                // directly.
                LoginRequest loginRequest = new LoginRequest(DeviceIdHelper.getDeviceId(), DSApplication.userInfo.uid, DSApplication.userInfo.session);
                String base = new Gson().toJson(loginRequest);
                String requestPara = URLEncoder.encode(CryptoUtils.encrypt(base), "utf-8");
                // The current time in milliseconds goes in as itme, so each launch gets a distinct
                // URL.
                i.putExtra("base_web_url", UrlConfig.askForUrl + requestPara + "&itme=" + System.currentTimeMillis());
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public String getPageTitle() {
        return getString(R.string.tips_profit);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        titleBar.setLeftTint(R.color.online_course_btn);
        titleBar.setBriefTextColor(R.color.online_course_btn);
        titleBar.setTitleTextColor(R.color.online_course_btn);
        titleBar.setBackgroundColor(getResources().getColor(R.color.colorWhiteFF));
        titleBar.show();
        // Opens whatever title and URL the page last sent through changeRightButton.
        titleBar.setOnRightClickListener(() -> {
            WebNavigator.openNormalWebUrl(MyProfitWebActivity.this, rightButtonTitle, rightButtonUrl);
            return null;
        });
        // This default text stays until the page replaces it through changeRightButton.
        titleBar.setRightText(getResources().getString(R.string.btn_explain));
        titleBar.setRightTextColor(R.color.online_course_btn);
    }

    @Override
    public boolean shouldShowRightButton() {
        return false;
    }


    /**
     * The catch covers every exception, including a missing DSApplication.userInfo, so any failure
     * to build the payload ends in the error toast and no launch.
     */
    public static void startProfitPage(Context context) {
        // 先生成encrypted
        try {
            LoginRequest loginRequest = new LoginRequest(DeviceIdHelper.getDeviceId(), DSApplication.userInfo.uid, DSApplication.userInfo.session);
            String base = new Gson().toJson(loginRequest);
            String requestPara = URLEncoder.encode(CryptoUtils.encrypt(base), "utf-8");
            Intent i = new Intent(context, MyProfitWebActivity.class);
            // The encoded payload is appended directly after myIncomeUrl, followed by the itme
            // timestamp and a fixed version parameter.
            i.putExtra("base_web_url", UrlConfig.myIncomeUrl + requestPara + "&itme=" + System.currentTimeMillis() + "&version=8.8.4");
            i.putExtra("base_web_title", context.getString(R.string.tips_profit));
            context.startActivity(i);
        } catch (Exception e) {
            ToastHelper.show(R.string.error_tip);
        }
    }




    // 绑定微信并通知网页
    private void requestWechatBind() {
        MyProfitWebActivity activity = this;
        // The first callback does nothing. When a result arrives, the page's bindSuccess handler
        // is called with "1" and its reply is only logged.
        new AccountBinder(this, titleBar, () -> null, result -> {
            activity.webView.callHandler(BIND_SUCCESS_ACTION, String.valueOf(1), (data) -> LogUtils.debug("data: " + data));
            return null;
        }).showWechatLogin(5);
    }

    private void requestWithdraw(int fee) {
        // The fee from subjectWithdraw goes unchanged into the request body. On success the native
        // dialog shows and the page's withSuccess handler gets "1", with no reply handler.
        bindToLifecycle(ApiClient.getInstance().getContentService().applySubjectProfitWithdraw(new MoneyAppBody(fee, "YOUR_WECHAT_APP_ID"))).subscribe(new ApiCallback<ApiResponse>(1, this) {
            @Override
            public void onSuccess(@NonNull ApiResponse baseResponse) {
                DialogHelper.showWithdrawSuccess(MyProfitWebActivity.this);
                webView.callHandler(WITH_SUCCESS_ACTION, String.valueOf(1), null);
            }

            @Override
            public void onFailure(@NonNull String errorMessage, int errorType) {
                // The base ApiCallback failure handling runs first. Then a non-cancelable dialog
                // shows the withdraw failure text, and only its confirm button closes it.
                super.onFailure(errorMessage, errorType);
                final AlertDialog dialog = new AlertDialog.Builder(MyProfitWebActivity.this)
                        .setView(R.layout.alert_dialog_normal_bottom_button)
                        .setCancelable(false)
                        .show();
                TextView content = (TextView) dialog.findViewById(R.id.content);
                content.setText(R.string.withdraw_fail_tip);
                dialog.findViewById(R.id.confirm_btn)
                        .setOnClickListener(view -> {
                            dialog.dismiss();
                            // The click is recorded for tracking after the dialog is dismissed.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
            }
        });
    }
}
