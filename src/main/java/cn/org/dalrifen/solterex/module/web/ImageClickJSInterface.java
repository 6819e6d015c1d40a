/*
 * Callbacks a WebView page can call from JavaScript once an implementation is registered; every
 * method takes a page string except resetList.
 */
package cn.org.dalrifen.solterex.module.web;

import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;

public interface ImageClickJSInterface {

    @JavascriptInterface
    public abstract void showImagePreview(@NotNull String str);

    @JavascriptInterface
    public abstract void setImageInfo(@NotNull String str);

    @JavascriptInterface
    public abstract void resetList();
}
