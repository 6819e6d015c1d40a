/*
 * Extends the catalog entry with playback data. This covers a play state (normal, selected,
 * playing), a catalog state (normal, trial, locked), a nullable duration in seconds, the last play
 * time and a playback URL. It also builds the URL and play-record request bodies. As in the expand
 * interface, the state codes appear both as interface fields and in the COMPANION singleton. The
 * default methods delegate to static DefaultImpls helpers that compare getPlayState or
 * getCatalogState with those codes. The default togglePlay and stopPlay only write a new play
 * state through setPlayState.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IKsbdDetailCatalogPlay extends IKsbdDetailCatalog {

    /**
     * @see #getPlayState()
     */
    int STATE_PLAY_NORMAL = 0;
    /**
     * 被选中，但是未播放
     *
     * @see #getPlayState()
     */
    int STATE_PLAY_SELECTED = 1;
    /**
     * @see #getPlayState()
     */
    int STATE_PLAY_ING = 2;

    /**
     * @see #getCatalogState()
     */
    int STATE_CATALOG_NORMAL = 0;
    /**
     * 可试听
     *
     * @see #getCatalogState()
     */
    int STATE_CATALOG_TRY = 1;
    /**
     * 已锁
     *
     * @see #getCatalogState()
     */
    int STATE_CATALOG_LOCK = 2;

    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Mirrors the interface's state fields with the same values, and DefaultImpls reads the codes
     * through this singleton via COMPANION.
     */
    @SuppressWarnings("WeakerAccess")
    final class Companion {
        static final Companion INSTANCE = new Companion();

        public static final int STATE_PLAY_NORMAL = 0;
        /**
         * 被选中，但是未播放
         *
         * @see IKsbdDetailCatalogPlay#getPlayState()
         */
        public static final int STATE_PLAY_SELECTED = 1;
        public static final int STATE_PLAY_ING = 2;

        public static final int STATE_CATALOG_NORMAL = 0;
        public static final int STATE_CATALOG_TRY = 1;
        public static final int STATE_CATALOG_LOCK = 2;

        private Companion() {
        }
    }

    /**
     * 是否被点击过
     */
    default boolean isSelected() {
        return DefaultImpls.isSelected(this);
    }

    /**
     * 是否正在播放
     */
    default boolean isPlaying() {
        return DefaultImpls.isPlaying(this);
    }

    /**
     * 是否可试听
     */
    default boolean isTry() {
        return DefaultImpls.isTry(this);
    }

    /**
     * 是否已锁
     */
    default boolean isLock() {
        return DefaultImpls.isLock(this);
    }

    /**
     * 播放状态
     * @see #STATE_PLAY_NORMAL
     * @see #STATE_PLAY_SELECTED
     * @see #STATE_PLAY_ING
     */
    int getPlayState();

    void setPlayState(int playState);

    /**
     * 目录状态
     * @see #STATE_CATALOG_NORMAL
     * @see #STATE_CATALOG_TRY
     * @see #STATE_CATALOG_LOCK
     */
    int getCatalogState();

    void setCatalogState(int catalogState);

    /**
     * 课程时长，单位秒
     */
    @Nullable
    Long getDuration();

    void setDuration(@Nullable Long duration);

    /**
     * 课程时长，格式化后
     */
    @Nullable
    default String getDurationText() {
        // The default delegates to DefaultImpls.getDurationText, which formats the value from
        // getDuration.
        return DefaultImpls.getDurationText(this);
    }

    void setPlayDuration(long playDuration);

    /**
     * 上次播放的时间
     */
    long getPlayDuration();

    void setPlayUrl(@Nullable String url);

    @Nullable
    String getPlayUrl();

    @Nullable
    KsbdPlayUrlBody getUrlBody();

    @Nullable
    KsbdPlayRecordBody getPlayRecordBody(@Nullable Long uid,@Nullable String yxjPid3);

    boolean isSame(@Nullable Long id);

    default void togglePlay() {

        DefaultImpls.togglePlay(this);

    }

    default void stopPlay() {

        DefaultImpls.stopPlay(this);

    }

    final class DefaultImpls {
        /**
         * These forward to the base catalog defaults so that this DefaultImpls class exposes them
         * too.
         */
        public static boolean isFirstCatalog(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            return IKsbdDetailCatalog.DefaultImpls.isFirstCatalog(iKsbdDetailCatalogPlay);
        }

        public static boolean ignoreStepIndent(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            return IKsbdDetailCatalog.DefaultImpls.ignoreStepIndent(iKsbdDetailCatalogPlay);
        }

        /**
         * Any play state other than normal counts as selected, so a playing entry (2) is also
         * selected.
         */
        public static boolean isSelected(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            return iKsbdDetailCatalogPlay.getPlayState() != IKsbdDetailCatalogPlay.COMPANION.STATE_PLAY_NORMAL;
        }

        public static boolean isPlaying(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            return iKsbdDetailCatalogPlay.getPlayState() == IKsbdDetailCatalogPlay.COMPANION.STATE_PLAY_ING;
        }

        public static boolean isTry(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            return iKsbdDetailCatalogPlay.getCatalogState() == IKsbdDetailCatalogPlay.COMPANION.STATE_CATALOG_TRY;
        }

        public static boolean isLock(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            return iKsbdDetailCatalogPlay.getCatalogState() == IKsbdDetailCatalogPlay.COMPANION.STATE_CATALOG_LOCK;
        }

        public static void togglePlay(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            // Playing (2) becomes selected (1), while normal (0) or selected (1) becomes playing
            // (2). Toggling therefore never returns to normal, and only stopPlay sets 0.
            iKsbdDetailCatalogPlay.setPlayState(iKsbdDetailCatalogPlay.isPlaying() ? IKsbdDetailCatalogPlay.COMPANION.STATE_PLAY_SELECTED : IKsbdDetailCatalogPlay.COMPANION.STATE_PLAY_ING);
        }

        public static void stopPlay(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            // Resets to normal (0), which clears both the selected and the playing status.
            iKsbdDetailCatalogPlay.setPlayState(IKsbdDetailCatalogPlay.COMPANION.STATE_PLAY_NORMAL);
        }

        /**
         * Builds text from getDuration in seconds, appending hours, minutes and seconds with
         * Chinese unit suffixes, each only when its value is above zero.
         */
        @Nullable
        public static String getDurationText(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay) {
            Long duration = iKsbdDetailCatalogPlay.getDuration();
            // A null, zero or negative duration returns null rather than a string.
            if (duration == null || duration <= 0) return null;
            // Example: for 3725 seconds, second = 3725 % 60 = 5, minute = (3725 / 60) % 60 = 62 %
            // 60 = 2 and hour = 3725 / 3600 = 1, giving 1小时2分钟5秒. A duration of 3600 gives only
            // 1小时.
            long second = duration % 60;
            long minute = (duration / 60) % 60;
            long hour = (duration / 60 / 60) % 60;

            StringBuilder sb = new StringBuilder();
            if(hour > 0){
                sb.append(hour +"小时");
            }
            if(minute > 0) {
                sb.append(minute +"分钟");
            }
            if(second > 0){
                sb.append(second +"秒");
            }
            return sb.toString();
        }

    }

}
