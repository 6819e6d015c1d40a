/*
 * Defines the base for course catalog entries: implementers supply a title and a step depth, and
 * the default methods hand off to static helpers in CatalogItemKt so that other helper classes can
 * reuse the same rules.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 课程目录项基接口
 */
public interface CatalogItem {

    /**
     * 获取目录项标题
     *
     * @return 可空的标题字符串
     */
    @Nullable
    String getTitle();

    /**
     * 获取目录层级步骤
     *
     * @return 步骤层级数（0表示顶级）
     */
    int getStep();

    /**
     * 是否忽略步骤缩进
     *
     * @return true表示忽略步骤缩进
     */
    default boolean ignoreStepIndent() {
        return CatalogItemKt.ignoreStepIndent(this);
    }

    /**
     * 判断是否为首级目录
     *
     * @return true表示当前项为首级目录
     */
    default boolean isFirstCatalog() {
        return CatalogItemKt.isFirstCatalog(this);
    }


    /**
     * 接口方法的默认实现
     */
    final class CatalogItemKt {

        public static boolean isFirstCatalog(@NotNull CatalogItem catalogItem) {
            // Only step 0 counts as first level, so step 1 or deeper returns false.
            return catalogItem.getStep() == 0;
        }

        public static boolean ignoreStepIndent(@NotNull CatalogItem catalogItem) {
            // Returns true for every item whatever its step; an implementer changes this only by
            // overriding ignoreStepIndent.
            return true;
        }

    }

}
