package cn.org.dalrifen.solterex.ksbd.course;

import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程弹窗控制器接口
 */
public interface CoursePopupController {


    /**
     * 设置标题文本
     *
     * @param title 标题文本
     */
    void setVideoTitle(@Nullable String title);

    /**
     * 设置弹窗是否可获取焦点
     *
     * @param visible 开关
     */
    void setFocusable(boolean visible);

    /**
     * 设置弹窗是否允许外部触摸
     *
     * @param ignoring 开关
     */
    void setOutsideTouchable(boolean ignoring);

    /**
     * 检查弹窗是否正在显示
     *
     * @return true如果弹窗正在显示，否则false
     */
    boolean isShowing();

    /**
     * 关闭弹窗
     */
    void dismiss();

    /**
     * 设置弹窗是否展开
     *
     * @param expanded true-展开弹窗，false-收起弹窗
     */
    void setExpanded(boolean expanded);

    /**
     * 更新课程信息
     */
    void updateCatalog(@NotNull PlayableCatalogItem catalogItem);

    /**
     * 显示课程详情
     */
    void showCatalogDetail(@NotNull PlayableCatalogItem catalogItem);

    /**
     * 获取弹窗实例
     *
     * @return 当前管理的PopupWindow实例，可能为null
     */
    @Nullable
    PopupWindow getPopupWindow();
}
