package cn.org.dalrifen.solterex.course.detail;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Catalog panel operations shared by course detail views.
 */
public interface CourseCatalogView {
    void catalogRoute(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    void clearCatalog();

    void dismissCatalog();

    boolean isCatalogShowing();

    void onBackPressed();

    void onCatalogClosed();

    void onCatalogRefresh();

    void onFullScreenShareClick(@NotNull ShareIconBean shareIconBean, int position, @Nullable Function0<Unit> function0, @Nullable Function1<? super Integer, Unit> function1);

    void refreshCatalog();

    void selectCatalogItem(int position);

    void setCatalogVisible(boolean visible);

    void setPlaybackSpeed(float speed);

    void setTitle(@Nullable String title);

    void showCatalog();

    void showDownloadPanel();

    /* Default-argument bridges for Kotlin callers. */
    final class DefaultImpls {
        /**
         * Bit 1 of mask marks the catalog argument as omitted, so it becomes null.
         */
        public static void catalogRoute$default(CourseCatalogView view, CourseDetailItemCatalog courseDetailItemCatalog, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: catalogRoute");
            }
            if ((mask & 1) != 0) {
                courseDetailItemCatalog = null;
            }
            view.catalogRoute(courseDetailItemCatalog);
        }

        /**
         * Bit 8 is the fourth parameter, function1; the other arguments have no defaults and pass
         * through unchanged.
         */
        public static void onFullScreenShareClick$default(CourseCatalogView view, ShareIconBean shareIconBean, int position, Function0 function0, Function1 function1, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFullScreenShareClick");
            }
            if ((mask & 8) != 0) {
                function1 = null;
            }
            view.onFullScreenShareClick(shareIconBean, position, function0, function1);
        }
    }
}
