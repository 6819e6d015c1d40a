/*
 * Declares one method that implementers use to return a non-null root View.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 提供视频全屏时所需的根View。
 */
public interface IWebViewVideoFullScreen {
    @NotNull
    View getRootView();
}
