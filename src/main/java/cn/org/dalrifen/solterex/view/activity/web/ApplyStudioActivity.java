/*
 * Opens the student application web page by writing a title and a URL into its own intent before
 * the base class reads them. The URL carries the device id and the current user's uid and session,
 * serialized by Gson, encrypted, then URL-encoded. ApplyStudioBridge is added on top of the base
 * page handlers, and the native title bar is hidden. The screen closes itself when an
 * UpdateStudioParam event is posted on the default EventBus.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import app.model.LoginRequest;

import android.content.Intent;
import android.os.Bundle;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.live.studio.UpdateStudioParam;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;

import app.config.UrlConfig;
import crypto.CryptoUtils;
import app.device.DeviceIdHelper;
import org.greenrobot.eventbus.EventBus;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/applyStudio")
public class ApplyStudioActivity extends BaseWebViewActivity {
    @Override
    public void setupWebView(BridgeWebView webView) {
        super.setupWebView(webView);
        new ApplyStudioBridge(this).attach(webView);
    }

    @Override
    public void initData() {
        // Must run before super.initData(), because the base initData reads EXTRA_URL and
        // EXTRA_TITLE from this same intent.
        fillIntentExtras();
        super.initData();
    }

    public final void fillIntentExtras() {
        getIntent().putExtra(BaseWebViewActivity.EXTRA_TITLE, getString(R.string.student_apply));
        String deviceId = DeviceIdHelper.getDeviceId();
        // DSApplication.userInfo must be non-null here, since uid and session are read from it
        // directly.
        UserInfo userInfo = DSApplication.userInfo;

        LoginRequest loginRequest = new LoginRequest(deviceId, userInfo.uid, userInfo.session);
        String json = new Gson().toJson(loginRequest);
        try {
            // If encryption or encoding throws, the trace is printed and the plain Gson JSON is
            // appended as it stands.
            json = URLEncoder.encode(CryptoUtils.encrypt(json), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The current time in milliseconds is appended as the "itme" parameter, so each launch
        // builds a different URL.
        getIntent().putExtra(BaseWebViewActivity.EXTRA_URL, UrlConfig.askForUrl + json + "&itme=" + System.currentTimeMillis());
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView() so titleBar is already bound; the page shows without the
        // native title bar.
        titleBar.hide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateStudioParam(UpdateStudioParam updateStudioParam) {
        finish();
    }
}
