/*
 * Contract exposing a nullable current URL and handlers for close, left and right clicks.
 */
package cn.org.dalrifen.solterex.view.fragment;

import org.jetbrains.annotations.Nullable;

public interface IWebView {
    @Nullable
    String getCurrentUrl();
    void onCloseClick();
    void onLeftClick();
    void onRightClick();

}
