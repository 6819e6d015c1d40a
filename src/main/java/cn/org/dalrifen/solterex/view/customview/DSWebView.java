/*
 * Extends the DSBridge web view with a thin page-load progress strip and an error toast. initView,
 * run by both constructors, inflates the strip and adds it as a child at the top-left. It also
 * installs ProgressChromeClient, which forwards each progress change to updateProgress.
 * onScrollChanged moves the strip to the current scroll offset, so it stays at the top of the
 * visible area while content scrolls.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.webview.WebViewHelper;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ToastUtils;

import wendu.dsbridge.DWebView;

public class DSWebView extends DWebView {
    public Context context;
    public ProgressBar progressBar;


    public DSWebView(Context context) {
        super(context);
        initView(context);
    }

    public DSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // The inflated root is cast directly, so progress_layout's root element must be a
        // ProgressBar. The AbsoluteLayout params place it at x 0, y 0, full width and 6 px high.
        progressBar = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.progress_layout, null);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressBar);

        setWebChromeClient(new ProgressChromeClient());
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors appear as a short toast carrying the WebView's description text.
                ToastUtils.showTextWithDuration(contextOf(DSWebView.this), "Oh no! " + description, Toast.LENGTH_SHORT);
            }
        });


        WebViewHelper.setupWebView(this);
    }

    public int getWebViewContentHeight() {
        return computeVerticalScrollRange();
    }

    public void updateProgress(WebView view, int progress) {
        // At 100 the strip hides. Any lower value shows it again and sets the bar, so a new load
        // after a finished one brings it back.
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            if (progressBar.getVisibility() == View.GONE)
                progressBar.setVisibility(View.VISIBLE);

            progressBar.setProgress(progress);
        }
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The cast holds because initView assigned AbsoluteLayout params. Setting x and y to the
        // scroll offsets keeps the strip at the viewport's top edge.
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            updateProgress(view, progress);
        }
    }

    public static Context contextOf(DSWebView webView) {
        return webView.context;
    }

}
