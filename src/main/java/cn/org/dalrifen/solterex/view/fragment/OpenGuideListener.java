package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;

import org.jetbrains.annotations.NotNull;

/**
 * Called with the details of the guide being opened.
 */
public interface OpenGuideListener {
    void onGuideOpen(@NotNull OpenGuideDetailBean info);
}
