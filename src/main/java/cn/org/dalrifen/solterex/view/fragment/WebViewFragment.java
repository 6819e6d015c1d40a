/*
 * Shows a URL in a bridge WebView inside a pull-to-refresh layout. newInstance stores the URL and
 * two flags as arguments; onViewCreated reads them and calls setupWebView from the callback it
 * passes to WebViewHelper's whitelist check. setupWebView configures the view, registers a script
 * handler and sets webViewReady, and a loadData that arrives before that only sets pendingLoad,
 * which setup replays through onRefresh. onDestroyView resets needLoad and webViewReady, so a
 * recreated view goes through setup and loading again.
 */
package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.databinding.FragCollegeBinding;

import app.webview.WebViewHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.WebNavigator;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

public class WebViewFragment extends LazyLoadFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String URL_KEY = "url";
    public static final String START_COLLEGE_ACTIVITY = "startCollegeActivity";
    /**
     * Argument key for refreshDisabled; true turns pull-to-refresh off.
     */
    public static final String UN_REFRESH_SELF_KEY = "unRefreshSelf";
    /**
     * When true, setup loads the URL at once instead of waiting for the lazy load.
     */
    public static final String MANUAL_LOAD_URL_KEY = "manualLoadUrl";

    public String url;
    public boolean refreshDisabled;
    public boolean manualLoad;

    public FragCollegeBinding binding;
    /**
     * Set by loadData when it runs before setup has finished; setupWebView clears it and loads.
     */
    public boolean pendingLoad = false;
    private boolean webViewReady = false;

    public static WebViewFragment newInstance(String url, boolean refreshDisabled, boolean manualLoad) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(URL_KEY, url);
        args.putBoolean(UN_REFRESH_SELF_KEY, refreshDisabled);
        args.putBoolean(MANUAL_LOAD_URL_KEY, manualLoad);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragCollegeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        needLoad = true;
        webViewReady = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString(URL_KEY);
            refreshDisabled = bundle.getBoolean(UN_REFRESH_SELF_KEY);
            manualLoad = bundle.getBoolean(MANUAL_LOAD_URL_KEY);
        }
        // The host must be a BaseActivity for this cast. The lambda returns null to satisfy the
        // callback's return type.
        WebViewHelper.INSTANCE.checkUrlWhitelist((BaseActivity) requireActivity(), url, () -> {
            setupWebView();
            return null;
        });
    }

    private void setupWebView() {
        // Turns off the base class's onResume/onPause visibility hooks for this fragment.
        lazyEnabled = false;
        if (binding != null) {
            final SwipeRefreshLayout refreshLayout = this.binding.swipeLayout;
            final BridgeWebView webView = this.binding.wvContent;
            setPlaceholderView(refreshLayout);
            refreshLayout.setEnabled(!refreshDisabled);
            WebSettings webSetting = webView.getSettings();
            //设置可以使用localStorage
            webSetting.setDomStorageEnabled(true);
            // When a page finishes loading, this stops the refresh spinner and calls
            // showPlaceholderView, undoing the showLoadingView shown at load time.
            webView.setWebViewClient(new BridgeWebViewClient(webView) {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    refreshLayout.setRefreshing(false);
                    WebViewFragment.this.showPlaceholderView();
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }
            });
            // Page script sends JSON carrying a url field, and that URL is opened through
            // WebNavigator.
            webView.registerHandler(START_COLLEGE_ACTIVITY, new BridgeHandler() {

                @Override
                public void handler(String data, CallBackFunction callback) {
                    JsonParser parser = new JsonParser();
                    JsonObject object = parser.parse(data).getAsJsonObject();
                    String url = object.get(URL_KEY).getAsString();
                    WebNavigator.openMultipleLinksStage(getActivity(), url);
                }
            });
            refreshLayout.setColorSchemeResources(R.color.primary);
            refreshLayout.setOnRefreshListener(this);
            showLoadingView();
            webViewReady = true;
            // manualLoad loads right away, while pendingLoad replays an earlier loadData; clearing
            // pendingLoad first prevents a second replay.
            if (manualLoad || pendingLoad) {
                pendingLoad = false;
                onRefresh();
            }
        }
    }

    @Override
    public View createLoadingView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.loading_layout, container, false);
    }

    @Override
    public void loadData() {
        showLoadingView();
        // Loads only after setup. Example: a visible hint before the whitelist callback sets
        // pendingLoad, and setupWebView later calls onRefresh.
        if (binding != null && webViewReady) {
            BridgeWebView webView = binding.wvContent;

            JSHookAop.loadUrl(webView,url);
            webView.loadUrl(url);
        } else {
            pendingLoad = true;
        }
    }

    @Override
    public void onRefresh() {
        if (binding != null) {
            BridgeWebView webView = binding.wvContent;

            JSHookAop.loadUrl(webView,url);
            webView.loadUrl(url);
        }
    }
}
