/*
 * A single-method contract for configuring a given BridgeWebView, which must be non-null.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.jetbrains.annotations.NotNull;

public interface WebViewConfigurer {
    void configure(@NotNull BridgeWebView webView);
}
