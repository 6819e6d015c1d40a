/*
 * Hosts a BridgeWebView page: initView binds the views and sets up settings, clients, the
 * storage-permission action, the toolbar and share state, and initData then takes the URL and
 * title from intent extras or, if a subclass opts in, from JSON route params. The page loads only
 * through the callback of WebViewHelper's whitelist check, which calls loadWebPage; that wires the
 * title bar, attaches the bridges and loads the URL, so initView must have run first. Image upload
 * runs setUploadCallback, then the permission action, then the image selector, and ends in
 * onActivityResult answering fileCallback with Base64 data. Subclasses hook in through
 * setupWebView, setupExtraWebView, useJsonParams, onLoadStart and onBriefClosed.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import share.ShareBottomDialog;
import share.ShareCallback;
import share.ShareChannelManager;
import share.ShareHelper;

import app.webview.FullScreenVideoHelper;
import cn.org.dalrifen.solterex.utils.webview.ToOtherAppResult;
import app.webview.WebViewHelper;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.dialog2.AsyncTaskRunner;
import cn.org.dalrifen.solterex.engine.manager.PayManager;

import app.permission.PermissionsKt;

import app.route.RouteHelper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.ai.FloatingBallView;
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams;
import cn.org.dalrifen.solterex.engine.bean.H5Params;
import cn.org.dalrifen.solterex.engine.bean.ShareBean;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.BitmapUtils;
import cn.org.dalrifen.solterex.utils.JsonUtils;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StatusBarUtils;
import cn.org.dalrifen.solterex.utils.SystemUtils;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.ProgressBridgeWebView;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.view.ImageSelectorActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class BaseWebViewActivity extends BaseActivity {
    /**
     * initData reads EXTRA_TITLE and EXTRA_URL, and initShareAndTitle reads the share extras.
     * EXTRA_NO_SHARE is read by both shouldShowRightButton and initShareAndTitle.
     */
    public static final String EXTRA_TITLE = "base_web_title";
    public static final String EXTRA_URL = "base_web_url";
    public static final String EXTRA_SHARE_TITLE = "base_web_share_title";
    public static final String EXTRA_SHARE_CONTENT = "base_web_share_content";
    public static final String EXTRA_SHARE_URL = "base_web_share_url";
    public static final String EXTRA_SHARE_PIC = "base_web_share_pic";
    public static final String EXTRA_NO_SHARE = "base_web_is_no_share";

    /**
     * 文件选择回调
     */
    public CallBackFunction fileCallback;

    /**
     * Stores the callback before running the storage permission action, whose result handler moves
     * it into fileCallback. permissionAction is only set in initView, so this must not be called
     * earlier.
     */
    public void setUploadCallback(CallBackFunction callback) {
        pendingCallback = callback;
        permissionAction.invoke();
    }

    /**
     * 等待权限申请结果期间暂存的上传回调
     */
    public CallBackFunction pendingCallback;

    /**
     * Created lazily by ensureCustomViewHelper on the first fullscreen video request, so onKeyDown
     * must allow for null.
     */
    public FullScreenVideoHelper customViewHelper;

    private FullScreenVideoHelper ensureCustomViewHelper() {
        if (customViewHelper == null) {
            customViewHelper = new FullScreenVideoHelper(this);
        }
        return customViewHelper;
    }

    public BridgeWebView webView;
    public String url;
    public String title;
    /**
     * When true, the title bar's brief button calls onBriefClosed and then finishes; when false,
     * it registers a DialogBridge handler on the web view instead.
     */
    public boolean briefClosesActivity = true;
    public boolean goBackInWeb = true; // 为 true 时返回键先在网页内后退
    public String shareTitle; // 分享参数
    public String shareContent;
    public String shareUrl;
    public String sharePic;

    public BaseTitleTextView titleBar;
    public LinearLayout rootLayout;

    /**
     * Set in initView to the storage-permission request. Invoking it leads to the result handler
     * that opens the image selector.
     */
    public Function0<Unit> permissionAction;

    /**
     * 是否为答疑界面，答疑界面不显示悬浮球
     */
    public boolean isAiPage = false;

    @CallSuper
    public void setupWebView(BridgeWebView webView) {
        new NavigationBridge(this).attach(webView);
    }

    @CallSuper
    public void setupExtraWebView(BridgeWebView webView) { }

    public void setBriefClosesActivity(boolean briefClosesActivity) {
        this.briefClosesActivity = briefClosesActivity;
    }

    public void setGoBackInWeb(boolean goBackInWeb) {
        this.goBackInWeb = goBackInWeb;
    }

    /**
     * 重写这个方法，控制悬浮球显示/隐藏
     */
    @Override
    public boolean shouldShowFloatingBall() {
        // 答疑界面不显示悬浮球
        if (isAiPage) {
            return false;
        }
        // 其他界面按正常逻辑显示
        return super.shouldShowFloatingBall();
    }

    /**
     * 页面切换时按新 URL 更新答疑界面状态，并同步悬浮球的显示
     */
    private void updateFloatingBall(String pageUrl) {
        boolean aiPage = pageUrl != null && pageUrl.contains("ai-h5/index.html");
        if (isAiPage != aiPage) {
            isAiPage = aiPage;
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            if (content != null) {
                for (int i = content.getChildCount() - 1; i >= 0; i--) {
                    View child = content.getChildAt(i);
                    if (child instanceof FloatingBallView) {
                        child.setVisibility(shouldShowFloatingBall() ? View.VISIBLE : View.GONE);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Set by parseJsonParams when the route params carry an http share URL, so initShareAndTitle
     * then leaves the intent share extras unused.
     */
    public boolean shareFromParams = false;

    public void setShareInfo(String shareTitle, String shareContent, String shareUrl, String sharePic) {
        // Non-empty arguments replace the stored share fields; empty ones keep the earlier values.
        updateShareInfo(shareTitle, shareContent, shareUrl, sharePic);
        if (TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = shareUrl;
        }
        if (TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
    }

    /**
     * true hides only the right (share) button, while false shows the whole title bar.
     */
    public void setTitleBarShown(boolean isNoShare) {
        if (isNoShare) {
            titleBar.hideRight();
        } else {
            titleBar.show();
        }
    }

    /**
     * Null or empty arguments never clear a field, so values from several calls merge field by
     * field.
     */
    public void updateShareInfo(String shareTitle, String shareContent, String shareUrl, String sharePic) {
        if (!TextUtils.isEmpty(shareTitle)) {
            this.shareTitle = shareTitle;
        }
        if (!TextUtils.isEmpty(shareContent)) {
            this.shareContent = shareContent;
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            this.shareUrl = shareUrl;
        }
        if (!TextUtils.isEmpty(sharePic)) {
            this.sharePic = sharePic;
        }
    }

    public void setWebTitle(String title) {
        titleBar.setTitle(title);
    }

    public void setTitleBarColor(int red, int green, int blue) {
        // Alpha is fixed at 255, so only 255,255,255 gives argb == -1 (0xFFFFFFFF), the one case
        // that passes true to setLightStatusBar.
        int argb = Color.argb(255, red, green, blue);
        titleBar.setBackgroundColor(argb);
        SystemUtils.setStatusBarColor2(argb, this);
        StatusBarUtils.setLightStatusBar(this, argb == -1);
    }

    public void setTitleBarContentColor(double alpha, int red, int green, int blue) {
        // alpha is a 0.0–1.0 fraction scaled and truncated to 0–255; e.g. 0.5 gives (int) 127.5 =
        // 127.
        int argb = Color.argb((int) (alpha * 255.0), red, green, blue);
        titleBar.setLeftIcon(argb, 2131231083);
        titleBar.setBriefTextColorInt(argb);
        titleBar.setTitleTextColorInt(argb);
        titleBar.setRightTextColorInt(argb);
    }

    @Override
    public void initData() {

        // These extras are the defaults, and parseJsonParams may replace both when useJsonParams
        // returns true.
        url = getIntent().getStringExtra(EXTRA_URL);
        this.title = getIntent().getStringExtra(EXTRA_TITLE);
        // 初始化 isAiPage 状态
        isAiPage = url != null && url.contains("ai-h5/index.html");

        if (useJsonParams()) {
            parseJsonParams();
        }

        // loadWebPage runs only from this callback, so whether the page loads is decided by
        // checkUrlWhitelist.
        WebViewHelper.INSTANCE.checkUrlWhitelist(this, url, () -> {
            loadWebPage();
            return null;
        });

    }

    public final void parseJsonParams() {
        try {
            // Any exception is logged and swallowed. Title and url are assigned before the share
            // info is parsed, so a failure in the share JSON still keeps the new title and URL.
            H5Params h5Params = JsonUtils.INSTANCE.getGson().fromJson((RouteHelper.getRouteExtra(getIntent())), H5Params.class);
            if (h5Params != null) {
                this.title = h5Params.getTitle();
                url = h5Params.getUrlStr();
                // 更新 isAiPage 状态
                isAiPage = url != null && url.contains("ai-h5/index.html");
                ShareBean shareBean = (ShareBean) JsonUtils.fromJsonWithType(h5Params.getShareInfo(), ShareBean.class);
                // Share info from the route is used only if its shareUrl passes
                // AppTextUtils.isHttpUrl.
                if (shareBean != null && AppTextUtils.isHttpUrl(shareBean.shareUrl)) {
                    shareFromParams = true;
                    setShareInfo(shareBean.shareTitle, shareBean.shareBrief, shareBean.shareUrl, shareBean.shareImg);
                }
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public boolean useJsonParams() {
        return false;
    }

    private void loadWebPage() {
        // An empty title clears the bar, and handlePageFinished may later fill in the page's own
        // title.
        if (TextUtils.isEmpty(title)) {
            titleBar.setTitle("");
        } else {
            titleBar.setTitle(title);
        }
        // The left icon goes through onBackPressed, so subclass overrides of the back behavior
        // apply to it too.
        titleBar.setOnLeftClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BaseWebViewActivity.this.onBackPressed();
                return null;
            }
        });

        titleBar.setOnBriefClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (briefClosesActivity) {
                    onBriefClosed();
                    finish();
                } else {
                    new DialogBridge(BaseWebViewActivity.this).registerDialogHandler(webView);
                }
                return null;
            }
        });

        // Bridges are attached here, after the whitelist check has passed and before loadUrl, so
        // their handlers exist when the page starts.
        setupWebView(webView);

        onLoadStart();
        // The analytics hook receives the same view and URL just before the real load on the next
        // line.
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url);
    }

    public void onBriefClosed() { }

    /**
     * Called just before the page starts loading.
     */
    public void onLoadStart() { }

    /**
     * The title bar: the right (share) button opens the share dialog, and shows only when
     * shouldShowRightButton says so.
     */
    public void initToolbar() {
        // By default the button shows unless the intent has EXTRA_NO_SHARE set to true; subclasses
        // may override shouldShowRightButton.
        if (shouldShowRightButton()) {
            titleBar.showRight();
            titleBar.setOnRightClickListener(() -> {
                showShareDialog();
                return Unit.INSTANCE;
            });
        } else {
            titleBar.hideRight();
        }
    }

    public boolean shouldShowRightButton() {
        return !getIntent().getBooleanExtra(EXTRA_NO_SHARE, false);
    }

    /**
     * Share info from the intent extras, unless the route params already gave it; a page opened
     * with EXTRA_NO_SHARE hides the share button.
     */
    public void initShareAndTitle() {
        Intent intent = getIntent();
        if (!shareFromParams) {
            setShareInfo(intent.getStringExtra(EXTRA_SHARE_TITLE), intent.getStringExtra(EXTRA_SHARE_CONTENT),
                    intent.getStringExtra(EXTRA_SHARE_URL), intent.getStringExtra(EXTRA_SHARE_PIC));
        }
        // This runs after initToolbar, so with EXTRA_NO_SHARE false it calls titleBar.show() on a
        // bar that initToolbar has already configured.
        setTitleBarShown(intent.getBooleanExtra(EXTRA_NO_SHARE, false));
    }

    /**
     * A page opened without a title shows the title of the loaded page.
     */
    private void handlePageFinished() {
        String pageTitle = webView.getTitle();
        // Only an empty configured title yields to the page title, so an explicit title always
        // stays.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
            titleBar.setTitle(pageTitle);
        }
    }

    /**
     * Lets subclasses add their own handlers once the clients are set.
     */
    private void attachWebView(BridgeWebView webView) {
        setupExtraWebView(webView);
    }

    private void afterInitViews() {
        initToolbar();
        initShareAndTitle();
    }

    @Override
    public void initView() {
        // The layout must provide the title bar, wv_main and ll_activity_root IDs, because every
        // later method uses these fields without null checks.
        setContentView(R.layout.base_webview_layout);
        titleBar = (BaseTitleTextView) findViewById(R.id.my_webview_titlebar);

        webView = (BridgeWebView) findViewById(R.id.wv_main);
        rootLayout = (LinearLayout) findViewById(R.id.ll_activity_root);

        // The result handler shows loading, starts the image selector, and moves pendingCallback
        // into fileCallback, where onActivityResult later answers it.
        permissionAction = PermissionsKt.storageRequestAction(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAllow) {
                showLoading();
                ImageSelectorActivity.Companion.start(BaseWebViewActivity.this, 1, 2, false, false, false);
                fileCallback = pendingCallback;
                pendingCallback = null;
                return Unit.INSTANCE;
            }
        });
        configureWebSettings();

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            // One ToOtherAppResult per client is shared by both shouldOverrideUrlLoading overloads
            // and passed to PayManager on every URL.
            public ToOtherAppResult toggleState = new ToOtherAppResult();

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.logDebug("onPageFinished");
                BaseWebViewActivity.this.handlePageFinished();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                // This runs on every page start, including in-page navigations, so the floating
                // ball follows the URL currently showing.
                updateFloatingBall(url);
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A URL is consumed if PayManager intercepts it; only otherwise does the base
                // client decide.
                if (PayManager.interceptUrl(webView, url, BaseWebViewActivity.this, toggleState) || super.shouldOverrideUrlLoading(webView, url)) {
                    return true;
                } else {
                    return false;
                }
            }

            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // On API 24 and above the request's URL is checked the same way as in the String
                // overload.
                if (PayManager.interceptUrl(webView, webResourceRequest.getUrl().toString(), BaseWebViewActivity.this, toggleState) || super.shouldOverrideUrlLoading(webView, webResourceRequest)) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // H5 视频全屏显示处理
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                ensureCustomViewHelper().onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                ensureCustomViewHelper().hideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // webView here is the activity field, since the callback's own view is named view.
                // Progress is forwarded only to ProgressBridgeWebView.
                if (webView instanceof ProgressBridgeWebView) {
                    ((ProgressBridgeWebView) webView).updateProgress(view, newProgress);
                }
            }
        });
        // setupExtraWebView runs after both clients are set, so subclass handlers added there are
        // not replaced by the set calls above.
        attachWebView(webView);

        // Toolbar and share state are set last, once titleBar is bound.
        afterInitViews();
    }

    public final void configureWebSettings() {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        // Load from the network and do not read from the cache
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDatabaseEnabled(true);
        // Runs after the settings above on the same WebView.
        WebViewHelper.setupWebView(webView);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result hides the loading indicator that the permission handler showed, e.g.
        // when the user cancels the image selector.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 66: // 图片选择返回
                    // The selector returns a list of paths under "outputList", and only the first
                    // path is used.
                    final ArrayList<String> paths = (ArrayList<String>) data.getSerializableExtra("outputList");
                    if (paths != null && paths.size() > 0) {
                        // The Base64 encoding runs off the UI thread. The callback and hideLoading
                        // are posted back with runOnUiThread, and the payload is {"image":
                        // "<base64>"}.
                        AsyncTaskRunner.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                final String imageBase64;

                                imageBase64 = BitmapUtils.getInstance(getResources().getDisplayMetrics()).fileToBase64(paths.get(0));
                                LogUtils.logDebug(imageBase64);
                                final JSONObject resultObject = new JSONObject();
                                if (fileCallback != null) {
                                    try {
                                        resultObject.put("image", imageBase64);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (fileCallback != null) {
                                            fileCallback.onCallBack(resultObject.toString());
                                        }
                                        hideLoading();
                                    }
                                });
                            }
                        });
                    }
                    break;
            }
        } else {
            hideLoading();
        }
    }


    @Override
    public void onBackPressed() {
        // While web history exists and goBackInWeb is true, back steps through the page history;
        // otherwise the activity finishes.
        if (goBackInWeb && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The view is detached from its parent and has loading and JavaScript stopped before
            // destroy() is called.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is offered first to the fullscreen video helper, and the event is
            // consumed if the helper handles it.
            if (customViewHelper != null && customViewHelper.handleBackPressed()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showShareDialog() {
        ArrayList<ShareIconBean> iconBeans = ShareChannelManager.getInstance().setShowAll(true).build().getChannels();
        // Empty or null share content becomes a single space, so ShareBean never receives empty
        // text.
        String shareText = TextUtils.isEmpty(shareContent) ? " " : shareContent;
        ShareHelper shareHelper = new ShareHelper(this, new ShareBean(shareTitle, shareText, sharePic, shareUrl), new ShareCallback() {
            @Override
            public boolean onShareSuccess(int code) {
                // Reports the channel code with the value 3 and the current shareUrl.
                cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter.report(code, 3, shareUrl);
                return true;
            }
        });

        ShareBottomDialog dialog = ShareBottomDialog.newInstance(
                new ShareBottomDialogParams(iconBeans, null, null),
                (dlg, channel) -> {
                    // The chosen channel is handed to ShareHelper before the dialog closes.
                    shareHelper.handleIconClick(channel);
                    dlg.dismiss();
                    return null;
                }
        );
        dialog.show(getSupportFragmentManager(), "share_dlg");
    }
}
