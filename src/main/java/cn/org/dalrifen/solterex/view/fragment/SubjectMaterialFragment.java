/*
 * Shows the page at the url argument in a WebView and toggles an expand/collapse icon. Each new
 * state is reported to the host activity when it implements ExpandOrCollapseListener.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.ExpandOrCollapseListener;
import cn.org.dalrifen.solterex.view.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_subejct_chat_material)
public class SubjectMaterialFragment extends BaseFragment {
    @ViewById
    WebView webView;
    @ViewById
    ImageView expandIcon;

    @FragmentArg
    String url;

    /**
     * False at start; each click flips it after the icon has been updated.
     */
    private boolean expanded;

    private ExpandOrCollapseListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ExpandOrCollapseListener)
            this.listener = (ExpandOrCollapseListener) context;
    }

    @AfterViews
    void setUpWebView() {
        // Turns on JavaScript and DOM storage and turns off caching, so each load fetches fresh
        // content; on API 21 and later, mixed http/https content uses compatibility mode.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView rather than being handed to another app.
                view.loadUrl(url);
                return false;
            }
        });

        webView.loadUrl(url);
    }

    @Click(R.id.img_expand_collapse)
    public void onExpandOrCollapse() {
        // The icon is chosen from the old state before it flips: the first click, starting from
        // false, shows icon_zl_sx and reports true to the listener.
        if (expanded) {
            expandIcon.setImageResource(R.drawable.icon_zl_fd);
        } else {
            expandIcon.setImageResource(R.drawable.icon_zl_sx);
        }
        expanded = !expanded;
        if (listener != null)
            listener.onExpandOrCollapse(expanded);
    }

}
