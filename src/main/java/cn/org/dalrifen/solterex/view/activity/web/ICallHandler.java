/*
 * Contract for code that issues its bridge calls on a supplied, non-null BridgeWebView.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.jetbrains.annotations.NotNull;

public interface ICallHandler {

    public void callHandler(@NotNull BridgeWebView webView);
}
