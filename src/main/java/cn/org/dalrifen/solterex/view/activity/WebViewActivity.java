/*
 * Displays one web page in a DSWebView inside an activity. initView inflates the layout, finds the
 * views and sets up or hides the title bar from intent extras. initData configures the web view,
 * then either loads the URL from the intent or swaps the content frame for an error view. initView
 * must run before initData, because initData uses the views it assigns. Pause and resume are
 * forwarded to the web view, and onDestroy detaches and destroys it.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

public class WebViewActivity extends BaseActivity {
    private DSWebView webView;
    private LinearLayout errorLayout;
    private FrameLayout contentLayout;
    private RelativeLayout titleBar;

    private String targetUrl;
    private WebSettings webSettings;

    /**
     * initView calls this first, so the findViewById lookups that follow resolve against this
     * layout.
     */
    protected void initLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void initView() {
        initLayout();
        webView = (DSWebView) findViewById(R.id.wv_news_detail);
        errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        TextView tv = (TextView) findViewById(R.id.tv_title);

        // When the "hasTitleBar" extra is absent it counts as true. The bar then gets a back
        // button that finishes the activity, and its text comes from the "title" extra. Passing
        // false removes the bar from the layout.
        if (getIntent().getBooleanExtra("hasTitleBar", true)) {
            findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            tv.setText(getIntent().getStringExtra("title"));

        } else {
            titleBar.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        // The key must be exactly "taget_url". Any other key leaves targetUrl null, which leads to
        // the error branch below.
        targetUrl = getIntent().getStringExtra("taget_url");
        LogUtils.d("src: ----- " + targetUrl);

        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // LOAD_NO_CACHE makes every load go to the network instead of the web view cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        if (targetUrl != null) {
            errorLayout.setVisibility(View.GONE);
            webView.loadUrl(targetUrl);
        } else {
            // Without a URL, every child of the content frame is removed, the web view included,
            // and only the view built by createErrorView(SHOW_MSG_ERROR) remains.
            contentLayout.removeAllViews();
            contentLayout.addView(createErrorView(SHOW_MSG_ERROR));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onPause();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // detach the web view from its parent before destroying it
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            // The view is detached from its parent first, then loading is stopped and scripts are
            // disabled before destroy() releases it.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }

        // super.onDestroy runs only after the web view has been torn down.
        super.onDestroy();
    }
}
