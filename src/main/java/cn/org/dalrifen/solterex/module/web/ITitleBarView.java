/*
 * Controls a title bar: its title, the right-side text and its visibility, the visibility of the
 * brief area, and the background and content colours.
 */
package cn.org.dalrifen.solterex.module.web;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ITitleBarView {

    void setTitle(@Nullable String title);

    void setRightText(@NotNull String text);

    void hideRight();

    void showRight();

    void hideBrief();

    void showBrief();

    void setBgColor(int color);

    /**
     * @brief 设置 内容的颜色
     * @param color 内容的颜色，包括背景，标题，左右功能按钮
     */
    void setContentColor(int color);
}
