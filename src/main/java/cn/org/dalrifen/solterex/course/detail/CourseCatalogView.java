/*
 * Contract for a course catalog list that opens a catalog, loads catalogs and their records,
 * reports panel, playing and current-catalog state, and shares. Its nested DefaultImpls class lets
 * Kotlin callers omit trailing arguments: a bit mask marks which ones fall back to null before the
 * interface method is called.
 */
package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseCatalogView {
    void openCatalog(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    void loadCatalogs();

    void loadCatalogRecords();

    boolean isPanelShowing();

    boolean isCatalogPlaying();

    boolean hasCurrentCatalog();

    @Nullable
    CourseDetailItemCatalog getCurrentCatalog();

    int getCatalogCount();

    /**
     * Null when the catalog at this position has no status.
     */
    @Nullable
    Integer getCatalogStatus(int position);

    void share(@NotNull ShareIconBean shareIconBean, int position, @Nullable Function0<Unit> function0, @Nullable Function1<? super Integer, Unit> function1);

    void showShare();

    /* Default-argument bridges for Kotlin callers. */
    final class DefaultImpls {
        /**
         * Bit 1 of mask marks the catalog argument as omitted, so it becomes null before
         * openCatalog runs; a non-null handler signals a super call and is rejected with
         * UnsupportedOperationException.
         */
        public static void openCatalog$default(CourseCatalogView view, CourseDetailItemCatalog courseDetailItemCatalog, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openCatalog");
            }
            if ((mask & 1) != 0) {
                courseDetailItemCatalog = null;
            }
            view.openCatalog(courseDetailItemCatalog);
        }

        public static void share$default(CourseCatalogView view, ShareIconBean shareIconBean, int position, Function0 function0, Function1 function1, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: share");
            }
            // Bit 8 stands for the fourth parameter, function1, so only that callback is nulled;
            // function0 and the other arguments pass through as given.
            if ((mask & 8) != 0) {
                function1 = null;
            }
            view.share(shareIconBean, position, function0, function1);
        }
    }
}
