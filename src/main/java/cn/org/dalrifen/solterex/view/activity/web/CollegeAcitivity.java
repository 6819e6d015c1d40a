/*
 * Shows a web page with a blue title bar, white title, back icon and brief text, and a non-light
 * status bar, adding CollegeJsBridge on top of the base handlers. The back key, and the left icon
 * through onBackPressed, steps back through web history unless setDisableWebBack(true) was called;
 * in that case the screen closes.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.SystemUtils;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CollegeAcitivity extends BaseWebViewActivity {
    public boolean disableWebBack; // 默认支持 H5 页面内网页返回

    @Override
    public void setupWebView(BridgeWebView webView) {
        super.setupWebView(webView);
        new CollegeJsBridge(this).attach(webView);
    }

    /**
     * 关闭 H5 内置的网页返回，返回键直接关闭界面
     */
    public void setDisableWebBack(boolean disableWebBack) {
        this.disableWebBack = disableWebBack;
    }

    /**
     * 改变导航栏及状态栏背景色
     */
    public void setHeaderColor(int color) {
        // Changes only the backgrounds; text and icon colors set in initView stay white.
        titleBar.setBackgroundColor(color);
        SystemUtils.setStatusBarColor2(color, this);
    }

    @Override
    public boolean shouldUseLightStatusBar() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // 设置标题栏
        titleBar.setBackgroundColor(getResources().getColor(R.color.cbl_title_blue));
        titleBar.setTitleTextColor(R.color.white);
        titleBar.setLeftTint(R.color.white);
        titleBar.setBriefTextColor(R.color.white);
        // Replaces the listener that initToolbar set during super.initView() with the same share
        // action.
        titleBar.setOnRightClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                showShareDialog();
                return null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!disableWebBack && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }
}
