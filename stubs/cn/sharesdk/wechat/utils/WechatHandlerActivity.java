/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves. A share or a sign-in is answered
 * as the service answers it, without reaching it: onError with the client-not-installed exception
 * when the platform's app is not on the device; else a share is kept (ShareSDK.getShares) and
 * completes, and a sign-in completes with the user a caller set (ShareSDK.setUserOfPlatform) or is
 * cancelled when none is set.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat starts with its requests; WeChat does not run here, so no request comes and
 * the activity closes at once. The app overrides the two request handlers.
 */
public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
