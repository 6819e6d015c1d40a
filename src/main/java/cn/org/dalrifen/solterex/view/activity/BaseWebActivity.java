/*
 * A base WebView screen driven by intent extras. initView sets the layout, finds the views and
 * runs initViews. initData then fills in the title, shows the right button when a right title is
 * given, shows the close button when asked, applies the web settings and loads the URL from the
 * WEB_URL extra. Subclasses change behavior through onRightClick, onCloseClick, initWebSettings
 * and the layout hooks.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class BaseWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in initData. The title, right title and URL are strings, and
     * WEB_SHOW_CLOSE is a boolean.
     */
    public static String WEB_TITLE = "title";

    public static String WEB_RIGHT_TITLE = "right_title";
    public static String WEB_URL = "url";
    public static String WEB_SHOW_CLOSE = "show_close_tv";

    protected BridgeWebView webView;

    protected DSTextView titleView;
    protected DSTextView rightButton;

    private DSTextView closeButton;

    protected String title;

    protected String url;


    /** Sets the layout, finds the views, then lets subclasses set up theirs; initData runs after. */
    @Override
    protected void initView() {
        setLayout();
        findViews();
        initViews();
    }

    protected void initViews() {
    }

    /**
     * An override may use another layout, but findViews still looks up wv_content, bt_back,
     * tv_title, tv_right_btn and tv_close in it.
     */
    protected void setLayout() {
        setContentView(R.layout.act_webview_base);
    }

    protected void findViews() {
        webView = (BridgeWebView) findViewById(R.id.wv_content);
        findViewById(R.id.bt_back).setOnClickListener(this);
        titleView = (DSTextView) findViewById(R.id.tv_title);
        rightButton = (DSTextView) findViewById(R.id.tv_right_btn);
        closeButton = (DSTextView) findViewById(R.id.tv_close);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_back:
                // Back goes through onBackPressed, so the screen's own back handling applies.
                onBackPressed();
                break;
            case R.id.tv_close:
                onCloseClick();
                break;
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    protected void onCloseClick() {
    }

    @Override
    protected void initData() {
        titleView.setText(getIntent().getStringExtra(WEB_TITLE));
        String rightTitle = getIntent().getStringExtra(WEB_RIGHT_TITLE);
        // The right button is shown, and its click listener set, only when a non-empty right title
        // is passed.
        if (!TextUtils.isEmpty(rightTitle)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightTitle);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRightClick();
                }
            });
        } else {
            rightButton.setVisibility(View.GONE);
        }
        // The close button stays hidden unless WEB_SHOW_CLOSE is passed as true.
        closeButton.setVisibility(getIntent().getBooleanExtra(WEB_SHOW_CLOSE, false) ? View.VISIBLE : View.GONE);
        // Settings are applied before loadUrl so the first page loads with them.
        initWebSettings();
        webView.loadUrl(getIntent().getStringExtra(WEB_URL));
    }

    protected void onRightClick() {
    }


    protected void initWebSettings() {
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // Zoom, file access and UTF-8 default text encoding apply to every page this view loads.
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

}
