/*
 * Single-method callback that receives a guide detail bean for the non-Wi-Fi state.
 */
package cn.org.dalrifen.solterex.view.fragment;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;

import org.jetbrains.annotations.NotNull;

public interface IGuideDownloadListener {
   void showNonWifiState(@NotNull OpenGuideDetailBean bean);
}
