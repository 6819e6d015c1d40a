package cn.org.dalrifen.solterex.course.detail;

import app.course3.DelayedAction;

import app.player.SmallPlayPlayer;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Playback control for catalog items addressed by list position.
 */
public interface CatalogDownloadView {
    /**
     * The table may be null; a Kotlin call with no argument passes null through the bridge below.
     */
    void autoPlay(@Nullable TDownloadVideoCatalogTable tDownloadVideoCatalogTable);

    void autoPlayWithMode(int mode, @Nullable TDownloadVideoCatalogTable tDownloadVideoCatalogTable);

    void bindPlayer(@NotNull SmallPlayPlayer smallPlayPlayer);

    /**
     * Returns a boolean outcome; autoPlay null means the caller left it unset.
     */
    boolean catalogPlay(@NotNull CourseDetailItemCatalog courseDetailItemCatalog, int position, int source, @Nullable Boolean autoPlay);

    void stopPlayback();

    /**
     * Leaves full screen, e.g. on back or before an automatic dialog.
     */
    void exitFullScreen();

    /**
     * Plays the next playable catalog for the given action; false when none started.
     */
    boolean playNextCatalog(int action);

    void setPlayMode(int mode);

    /**
     * The play type of the given catalog, or of the current one when null; null when both are null.
     */
    @Nullable
    Integer getPlayType(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    /**
     * The video type id of the catalog last shown with a share cover; -1 before any.
     */
    long getVideoTypeId();

    @Nullable
    String getPausedDescription();

    boolean isFullScreen();

    boolean isCurrentCatalogPlayable();

    @Nullable
    CourseDetailItemCatalog getNextCatalog();

    @Nullable
    CourseDetailItemCatalog getPlayingCatalog();

    boolean resumeCatalogIfPaused(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    boolean resumeIfPaused(int source);

    void hideTitle();

    void seekTo(int position);

    void releasePlayer();

    void hideOuterYimiSubscript();

    void setCurrentVideoId(@Nullable Long videoId);

    void setTimer(@Nullable DelayedAction delayedAction);

    void setFullScreen(boolean visible);

    /**
     * Accepts null, so a caller can detach the listener by passing null.
     */
    void setPlaybackListener(@Nullable CourseDetailVideoPresenter courseDetailVideoPresenter);

    void setSelectedCatalog(@Nullable CourseDetailItemCatalog courseDetailItemCatalog);

    void showTitleCover(@NotNull CourseDetailItemCatalog courseDetailItemCatalog, int position);

    void showShareCoverIfNeeded(@NotNull CourseDetailItemCatalog courseDetailItemCatalog, int position);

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
