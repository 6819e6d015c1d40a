/*
 * Contract for code that registers its bridge handlers on a supplied, non-null BridgeWebView.
 */
package cn.org.dalrifen.solterex.view.activity.web;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.jetbrains.annotations.NotNull;

public interface IRegisterHandler {

    public void registerHandler(@NotNull BridgeWebView webView);
}
