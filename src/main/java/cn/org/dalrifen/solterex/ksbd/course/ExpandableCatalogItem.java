/*
 * Adds an expand state to a catalog entry. Implementers store an int through getState and
 * setState, and the default methods read or flip it through static helpers in
 * ExpandableCatalogItemKt. The state is collapsed, expanded or unable, where unable marks an entry
 * that cannot expand. The helper class also forwards the step checks to CatalogItem's helpers, and
 * ExpandState repeats the three constants with the same values.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import org.jetbrains.annotations.NotNull;

/**
 * 可展开目录项接口
 */
public interface ExpandableCatalogItem extends CatalogItem {

    /**
     * 检查目录项是否展开
     *
     * @return 如果展开返回true，否则false
     */
    default boolean isExpend() {
        // Only STATE_EXPANDED counts here, so both a collapsed entry and an unable one return
        // false.
        return getState() == STATE_EXPANDED;
    }

    /**
     * 获取目录课程数量
     *
     * @return 目录下课程的总数
     */
    int getCourseNum();

    /**
     * 切换当前目录的展开状态
     */
    default void toggleExpend() {
        ExpandableCatalogItemKt.toggle(this);
    }

    /**
     * 获取目录展开状态
     *
     * @return 当前目录的展开状态常量值
     */
    int getState();

    /**
     * 设置目录展开状态
     *
     * @param state 展开状态常量
     */
    void setState(int state);

    /**
     * 目录是否不可展开
     */
    default boolean isUnableExpend() {
        return ExpandableCatalogItemKt.isUnable(this);
    }

    // 定义目录项的展开状态常量
    int STATE_COLLAPSED = 0;
    int STATE_EXPANDED = 1;
    int STATE_UNABLE = 2;

    /**
     * Points to the ExpandState singleton. Its copies of the constants must keep the same values
     * as the interface constants, because the helpers compare against the interface ones.
     */
    @NotNull
    ExpandState STATE_HOLDER = ExpandState.INSTANCE;

    /**
     * 目录展开状态常量持有类
     */
    final class ExpandState {
        public static final ExpandState INSTANCE = new ExpandState();
        // 定义目录项的展开状态常量
        public static final int STATE_COLLAPSED = 0;
        public static final int STATE_EXPANDED = 1;
        public static final int STATE_UNABLE = 2;
    }

    /**
     * 接口方法的默认实现
     */
    final class ExpandableCatalogItemKt {

        public static boolean ignoreStepIndent(@NotNull ExpandableCatalogItem expandableCatalogItem) {
            return CatalogItem.CatalogItemKt.ignoreStepIndent(expandableCatalogItem);
        }

        public static boolean isFirstCatalog(@NotNull ExpandableCatalogItem expandableCatalogItem) {
            return CatalogItem.CatalogItemKt.isFirstCatalog(expandableCatalogItem);
        }
        /**
         * 检查目录状态是否为0
         */
        public static boolean isCollapsed(@NotNull ExpandableCatalogItem expandableCatalogItem) {
            return expandableCatalogItem.getState() == STATE_COLLAPSED;
        }

        /**
         * 检查目录是否不可展开状态
         *
         * @return 如果处于不可展开状态返回true，否则false
         */
        public static boolean isUnable(@NotNull ExpandableCatalogItem expandableCatalogItem) {
            return expandableCatalogItem.getState() == STATE_UNABLE;
        }

        /**
         * 在状态0与状态1之间切换
         */
        public static void toggle(@NotNull ExpandableCatalogItem expandableCatalogItem) {
            // Collapsed becomes expanded, while expanded or unable becomes collapsed. Calling it
            // on an unable entry therefore clears that mark, so check isUnableExpend first to keep
            // it.
            expandableCatalogItem.setState(expandableCatalogItem.getState() == STATE_COLLAPSED ? STATE_EXPANDED : STATE_COLLAPSED);
        }
    }
}
