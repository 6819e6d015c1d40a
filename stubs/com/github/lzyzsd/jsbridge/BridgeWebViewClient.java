/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves. There is no
 * JavaScript here: a caller plays the page. A call from the page (BridgeWebView.deliverFromPage or
 * the static BridgeWebView.deliver) reaches the handler the app registered (registerHandler), and the
 * app's callHandler calls to the page are kept where the caller can read and answer them.
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/** The WebViewClient of a BridgeWebView (the app subclasses it to follow page loads). */
public class BridgeWebViewClient extends WebViewClient {
    /** The view whose page this client follows. */
    private final BridgeWebView webView;

    /**
     * Overrides nothing; JsBridge's client injects its script on page load and catches bridge
     * URLs.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
