package cn.org.dalrifen.solterex.course.detail;

import app.course3.DelayedAction;

import app.player.SmallPlayPlayer;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Playback and download control for catalog items addressed by list position.
 */
public interface CatalogDownloadView {
    /**
     * The table may be null; a Kotlin call with no argument passes null through the bridge below.
     */
    void autoPlay(@Nullable TDownloadVideoCatalogTable tDownloadVideoCatalogTable);

    void bindDownloadTable(int position, @Nullable TDownloadVideoCatalogTable tDownloadVideoCatalogTable);

    void bindPlayer(@NotNull SmallPlayPlayer smallPlayPlayer);

    /**
     * Returns a boolean outcome; autoPlay null means the caller left it unset.
     */
    boolean catalogPlay(@NotNull CourseDetailItemCatalog courseDetailItemCatalog, int position, int source, @Nullable Boolean autoPlay);

    void clearDownloads();

    /**
     * Leaves full screen, e.g. on back or before an automatic dialog.
     */
    void hideDownloadList();

    /**
     * Plays the next playable catalog for the given action; false when none started.
     */
    boolean playNextCatalog(int action);

    void deleteDownload(int position);

    /**
     * Null when the catalog is null or not found; never use a sentinel index.
     */
    @Nullable
    Integer getCatalogIndex(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    /**
     * The size is a long, so totals above the int range are kept.
     */
    long getDownloadedSize();

    @Nullable
    String getDownloadPath();

    boolean isDownloadEnabled();

    boolean isDownloadRunning();

    @Nullable
    CourseDetailItemCatalog getNextCatalog();

    @Nullable
    CourseDetailItemCatalog getPlayingCatalog();

    boolean isCatalogDownloaded(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    boolean isPlayableAt(int position);

    void onDownloadFinished();

    void pauseDownload(int position);

    void releasePlayer();

    void resumeDownload();

    void setCurrentVideoId(@Nullable Long videoId);

    void setDownloadCallback(@Nullable DelayedAction delayedAction);

    void setDownloadVisible(boolean visible);

    /**
     * Accepts null, so a caller can detach the listener by passing null.
     */
    void setPlaybackListener(@Nullable CourseDetailVideoPresenter courseDetailVideoPresenter);

    void setSelectedCatalog(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    void startDownload(@NotNull CourseDetailItemCatalog courseDetailItemCatalog, int position);

    void updateCatalogItem(@NotNull CourseDetailItemCatalog courseDetailItemCatalog, int position);

    /* Default-argument bridges for Kotlin callers. */
    final class DefaultImpls {
        /**
         * Mask bit 1 is the first parameter; when set, the table is replaced by null.
         */
        public static void autoPlay$default(CatalogDownloadView view, TDownloadVideoCatalogTable tDownloadVideoCatalogTable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: autoPlay");
            }
            if ((mask & 1) != 0) {
                tDownloadVideoCatalogTable = null;
            }
            view.autoPlay(tDownloadVideoCatalogTable);
        }

        /**
         * Mask bit 8 is the fourth parameter, autoPlay; e.g. mask 8 calls catalogPlay(item,
         * position, source, null).
         */
        public static boolean catalogPlay$default(CatalogDownloadView view, CourseDetailItemCatalog courseDetailItemCatalog, int position, int source, Boolean autoPlay, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: catalogPlay");
            }
            if ((mask & 8) != 0) {
                autoPlay = null;
            }
            return view.catalogPlay(courseDetailItemCatalog, position, source, autoPlay);
        }
    }
}
