/*
 * Extends the catalog entry with an expand state and a course count, where 0 is expanded, 1
 * collapsed and 2 not expandable. The state codes exist twice with matching values, as interface
 * fields and inside the COMPANION singleton, and the default helpers read them through COMPANION.
 * isExpend and isUnableExpend each compare getState with one code. toggleExpend reads the state
 * and writes the new one back through setState.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import org.jetbrains.annotations.NotNull;

/**
 * 目录展开态的接口
 */
public interface IKsbdDetailCatalogExpend extends IKsbdDetailCatalog {

    /**
     * @see #getState()
     */
    int STATE_EXPEND = 0;
    /**
     * @see #getState()
     */
    int STATE_UNEXPEND = 1;
    /**
     * @see #getState()
     */
    int STATE_UNABLE_EXPEND = 2;

    /**
     * Single shared Companion instance, the path the static DefaultImpls methods use to reach the
     * state codes.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @SuppressWarnings("WeakerAccess")
    final class Companion {
        static final Companion INSTANCE = new Companion();

        public static final int STATE_EXPEND = 0;
        public static final int STATE_UNEXPEND = 1;
        public static final int STATE_UNABLE_EXPEND = 2;

        private Companion() {
        }
    }

    /**
     * 目录的展开折叠状态
     */
    int getState();

    void setState(int state);

    /**
     * 包含的课程数量
     */
    int getCourseNum();

    default boolean isExpend() {

        return DefaultImpls.isExpend(this);

    }

    default boolean isUnableExpend() {

        return DefaultImpls.isUnableExpend(this);

    }

    default void toggleExpend() {
        DefaultImpls.toggleExpend(this);
    }

    final class DefaultImpls {

        /**
         * These two forward to the base catalog defaults so that this DefaultImpls class exposes
         * them as well.
         */
        public static boolean isFirstCatalog(@NotNull IKsbdDetailCatalogExpend iKsbdDetailCatalogExpend) {
            return IKsbdDetailCatalog.DefaultImpls.isFirstCatalog(iKsbdDetailCatalogExpend);
        }

        public static boolean ignoreStepIndent(@NotNull IKsbdDetailCatalogExpend iKsbdDetailCatalogExpend) {
            return IKsbdDetailCatalog.DefaultImpls.ignoreStepIndent(iKsbdDetailCatalogExpend);
        }

        public static boolean isExpend(@NotNull IKsbdDetailCatalogExpend iKsbdDetailCatalogExpend) {
            return iKsbdDetailCatalogExpend.getState() == IKsbdDetailCatalogExpend.COMPANION.STATE_EXPEND;
        }

        public static boolean isUnableExpend(@NotNull IKsbdDetailCatalogExpend iKsbdDetailCatalogExpend) {
            return iKsbdDetailCatalogExpend.getState() == IKsbdDetailCatalogExpend.COMPANION.STATE_UNABLE_EXPEND;
        }

        public static void toggleExpend(@NotNull IKsbdDetailCatalogExpend iKsbdDetailCatalogExpend) {
            // Only expanded (0) becomes collapsed (1), and any other state becomes expanded: 0
            // gives 1, 1 gives 0, and 2 also gives 0.
            iKsbdDetailCatalogExpend.setState(iKsbdDetailCatalogExpend.getState() == IKsbdDetailCatalogExpend.COMPANION.STATE_EXPEND ? IKsbdDetailCatalogExpend.COMPANION.STATE_UNEXPEND : IKsbdDetailCatalogExpend.COMPANION.STATE_EXPEND);
        }

    }
}
