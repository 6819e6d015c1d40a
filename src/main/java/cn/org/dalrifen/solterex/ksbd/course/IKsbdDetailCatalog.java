/*
 * Base contract for a catalog entry with an int nesting step and a nullable title. Its default
 * methods delegate to the static DefaultImpls, where step 0 marks a top-level entry and
 * ignoreStepIndent returns true for every entry.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IKsbdDetailCatalog {

    /**
     * 目录层级，0 为顶级目录
     */
    int getStep();

    @Nullable
    String getTitle();

    /**
     * Delegates to the static helper so that subinterface DefaultImpls classes can forward to the
     * same logic.
     */
    default boolean isFirstCatalog() {
        return DefaultImpls.isFirstCatalog(this);
    }

    default boolean ignoreStepIndent() {

        return DefaultImpls.ignoreStepIndent(this);

    }

    final class DefaultImpls {
        public static boolean isFirstCatalog(@NotNull IKsbdDetailCatalog iKsbdDetailCatalog) {
            return iKsbdDetailCatalog.getStep() == 0;
        }

        public static boolean ignoreStepIndent(@NotNull IKsbdDetailCatalog iKsbdDetailCatalog) {
            return true;
        }
    }
}
