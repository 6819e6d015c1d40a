/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves. There is no
 * JavaScript here: a caller plays the page. A call from the page (BridgeWebView.deliverFromPage or
 * the static BridgeWebView.deliver) reaches the handler the app registered (registerHandler), and the
 * app's callHandler calls to the page are kept where the caller can read and answer them.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
