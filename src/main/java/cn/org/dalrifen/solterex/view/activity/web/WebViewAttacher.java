/*
 * A single-method contract for attaching something to a given BridgeWebView.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.jetbrains.annotations.NotNull;

public interface WebViewAttacher {
    void attach(@NotNull BridgeWebView webView);
}
