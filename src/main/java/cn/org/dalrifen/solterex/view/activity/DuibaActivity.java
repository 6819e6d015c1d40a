/*
 * Shows a web page whose real address comes from the server. View setup sends an encrypted
 * user_user/duiba_login request carrying targetUrl, and the reply arrives on EventBus under
 * TAG_GET_REAL_URL. A success loads the returned url into the WebView and shows it. Other results
 * show the login dialog or an error layout, and tapping the error layout repeats the same request.
 * EventBus registration in setupViews is undone in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.act_duiba)
public class DuibaActivity extends BaseActivity implements TitleBarView.OnLeftViewClickListener {
    /**
     * Links the HttpHelper reply to onNetEvent; events carrying any other tag are ignored.
     */
    public static final String TAG_GET_REAL_URL = "DuibaActivity_tag_get_real_url";
    @Extra
    String targetUrl;
    @Extra
    String title;
    @ViewById
    TitleBarView titleBar;
    @ViewById
    WebView webView;

    @AfterViews
    void setupViews() {
        EventBus.getDefault().register(this);
        titleBar.setOnleftClickListener(this);
        titleBar.setTitle(title);

        WebSettings settings = webView.getSettings();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps link navigation inside this WebView rather than handing it to another app.
                view.loadUrl(url);
                return false;
            }
        });
        settings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Available only from API 21; lets a secure page load some insecure resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Marks the WebView as the view that showSuccessView reveals; the loading layout covers it
        // until the reply arrives.
        setSuccessViewWithParent(webView);

        showLoadingLayout();
        loadRealUrl();

        setOnErrorViewClickListener(new OnErrorViewClickListener() {
            @Override
            public void onViewClick(ViewType v) {
                showLoadingLayout();
                loadRealUrl();
            }
        });

    }

    private void loadRealUrl() {
        // The request body is {"url": targetUrl}, read at call time, so a retry uses the current
        // targetUrl.
        EncryptedCommand command = new EncryptedCommand("user_user", "duiba_login") {
            @Override
            public Object buildBody() throws JSONException {
                JSONObject object = new JSONObject();
                object.put("url", targetUrl);
                return object;
            }
        };
        HttpHelper httpHelper = new HttpHelper(command, TAG_GET_REAL_URL);
        httpHelper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseNetEvent event) {
        if (event.tag.equals(TAG_GET_REAL_URL)) {
            // 0 loads obj.url; 1 and 3 show the login dialog; 10 shows error layout 10; every
            // other code, and a success reply without a url key, show error layout 20.
            switch (event.result) {
                case 0:
                    try {
                        webView.loadUrl(event.obj.getString("url"));
                        showSuccessView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showErrorLayout(20);
                    }
                    break;
                case 1:
                case 3:
                    showLoginErrorDlg();
                    break;
                case 10:
                    showErrorLayout(10);
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
