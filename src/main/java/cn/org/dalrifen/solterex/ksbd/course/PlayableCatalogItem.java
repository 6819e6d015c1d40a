/*
 * Extends a catalog entry with playback. Implementers store the duration, play progress, play URL,
 * a catalog state (normal, selected, locked) and a play state (stopped, playing, paused), and they
 * build the request bodies for play records and play URLs. Default methods read and change those
 * states only through the abstract getters and setters, by way of static helpers in
 * PlayableCatalogItemKt. The catalog and play states are separate ints that both use the values 0
 * to 2.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 可播放课程目录项接口
 */
public interface PlayableCatalogItem extends CatalogItem {


    /**
     * 获取视频时长
     *
     * @return 视频时长（秒），null表示未设置
     */
    @Nullable
    Long getDuration();

    /**
     * 设置视频时长
     *
     * @param duration 视频时长（秒）
     */
    void setDuration(@Nullable Long duration);

    /**
     * 获取格式化后的视频时长文本
     * <p>
     * 依次拼接非零的小时、分钟和秒（如："1小时30分钟"），时长为空或不大于0时返回null
     * </p>
     *
     * @return 格式化后的时长文本
     */
    @Nullable
    default String getDurationText() {
        // Delegates to formatDuration, which reads getDuration on each call, so the text always
        // follows the current duration.
        return PlayableCatalogItemKt.formatDuration(this);
    }

    /**
     * 获取视频播放进度记录
     *
     * @return 进度记录
     */
    long getPlayDuration();

    /**
     * 设置视频播放进度记录
     *
     * @param duration 进度记录
     */
    void setPlayDuration(long duration);

    /**
     * 获取播放记录请求体
     *
     * @param appId 课程ID
     * @param vn    视频标识
     * @return 播放记录请求体
     */
    @Nullable
    KsbdPlayRecordBody getPlayRecordBody(@Nullable Long appId, @Nullable String vn);

    /**
     * 获取请求播放地址的请求体
     *
     * @return 请求体，可能为null
     */
    @Nullable
    KsbdPlayUrlBody getUrlBody();

    /**
     * 获取播放地址
     *
     * @return 播放URL，null表示未获取
     */
    @Nullable
    String getPlayUrl();

    /**
     * 设置播放地址
     *
     * @param url 视频URL
     */
    void setPlayUrl(@Nullable String url);

    /**
     * 判断视频是否为试听
     *
     * @return 当前是否为试听
     */
    default boolean isTry() {
        // Only an item that knows it is a trial overrides this.
        return false;
    }

    // 目录状态
    int CATALOG_NORMAL = 0;
    int CATALOG_SELECTED = 1;
    int CATALOG_LOCKED = 2;

    /**
     * 检查当前目录项是否被锁定
     *
     * @return true表示被锁定
     */
    default boolean isLock() {
        // True only when getCatalogState returns exactly CATALOG_LOCKED; selected and normal items
        // both count as unlocked.
        return PlayableCatalogItemKt.isCatalogLocked(this);
    }


    /**
     * 获取当前目录状态
     *
     * @return 目录状态（CATALOG_NORMAL、CATALOG_SELECTED、CATALOG_LOCKED）
     */
    int getCatalogState();

    /**
     * 设置当前的目录状态
     *
     * @param state 目录状态（CATALOG_NORMAL、CATALOG_SELECTED、CATALOG_LOCKED）
     */
    void setCatalogState(int state);


    // 播放状态
    int PLAY_STOPPED = 0;
    int PLAY_PLAYING = 1;
    /**
     * The PLAY values overlap the CATALOG values numerically, so passing a constant from one set
     * to the other set's setter compiles but means a different state.
     */
    int PLAY_PAUSED = 2;

    /**
     * Points to the PlayableState singleton, whose static constants repeat the interface constants
     * with the same values.
     */
    @NotNull
    PlayableState STATE_HOLDER = PlayableState.INSTANCE;

    /**
     * 检查当前目录项是否正在播放
     *
     * @return true表示正在播放
     */
    default boolean isPlaying() {
        // A paused item counts as not playing here; the helper isPlayActive also counts paused as
        // active.
        return getPlayState() == PLAY_PLAYING;
    }

    /**
     * 获取播放状态
     *
     * @return 播放状态（PLAY_STOPPED，PLAY_PLAYING或PLAY_PAUSED）
     */
    int getPlayState();

    /**
     * 设置当前的播放状态
     *
     * @param state 播放状态（PLAY_STOPPED，PLAY_PLAYING或PLAY_PAUSED）
     */
    void setPlayState(int state);

    /**
     * 切换播放状态
     */
    default void togglePlay() {
        // Playing goes to paused, and paused or stopped goes to playing, so toggling never reaches
        // stopped; only stopPlay does that.
        PlayableCatalogItemKt.togglePlayState(this);
    }

    /**
     * 停止播放
     */
    default void stopPlay() {
        PlayableCatalogItemKt.resetPlayState(this);
    }

    /**
     * 检查给定ID是否与当前目录项ID相同
     *
     * @param courseId 要比较的ID
     * @return 如果相同返回true，否则false
     */
    boolean isSame(@Nullable Long courseId);

    /**
     * 目录状态与播放状态常量持有类
     */
    final class PlayableState {
        public static final PlayableState INSTANCE = new PlayableState();

        public static final int CATALOG_NORMAL = 0;
        public static final int CATALOG_SELECTED = 1;
        public static final int CATALOG_LOCKED = 2;

        public static final int PLAY_STOPPED = 0;
        public static final int PLAY_PLAYING = 1;
        public static final int PLAY_PAUSED = 2;
    }


    /**
     * 接口方法的默认实现
     */
    final class PlayableCatalogItemKt {
        /**
         * Forwards to the CatalogItem helper, so playable items follow the same step rules as any
         * other catalog item.
         */
        public static boolean isFirstCatalog(@NotNull PlayableCatalogItem playableItem) {
            return CatalogItem.CatalogItemKt.isFirstCatalog(playableItem);
        }

        public static boolean ignoreStepIndent(@NotNull PlayableCatalogItem playableItem) {
            return CatalogItem.CatalogItemKt.ignoreStepIndent(playableItem);
        }

        public static boolean isPlayPaused(@NotNull PlayableCatalogItem playableItem) {
            return playableItem.getPlayState() == PLAY_PAUSED;
        }

        /**
         * True for both playing and paused, and false only for stopped.
         */
        public static boolean isPlayActive(@NotNull PlayableCatalogItem playableItem) {
            return playableItem.getPlayState() != PLAY_STOPPED;
        }

        public static boolean isCatalogSelected(@NotNull PlayableCatalogItem catalogItem) {
            return catalogItem.getCatalogState() == CATALOG_SELECTED;
        }

        public static boolean isCatalogLocked(@NotNull PlayableCatalogItem catalogItem) {
            return catalogItem.getCatalogState() == CATALOG_LOCKED;
        }

        public static void resetPlayState(@NotNull PlayableCatalogItem catalogItem) {
            // Only the play state is reset; the catalog state, play progress and URL are left as
            // they were.
            catalogItem.setPlayState(PLAY_STOPPED);
        }

        public static void togglePlayState(@NotNull PlayableCatalogItem catalogItem) {
            catalogItem.setPlayState(catalogItem.isPlaying() ? PLAY_PAUSED : PLAY_PLAYING);
        }

        @Nullable
        public static String formatDuration(@NotNull PlayableCatalogItem catalogItem) {
            // A null, zero or negative duration returns null rather than an empty string.
            Long duration = catalogItem.getDuration();
            // 检查时长是否有效
            if (duration == null || duration <= 0) return null;

            // 拆分为秒、分钟、小时
            long seconds = duration % 60;
            // Splits the seconds by 60 twice. For example, 5430 gives seconds 30, totalMinutes 90,
            // minutes 30 and hours 1, so the text is 1小时30分钟30秒.
            long totalMinutes = duration / 60;
            long minutes = totalMinutes % 60;
            long hours = totalMinutes / 60 % 60;
            // 构建格式化字符串
            StringBuilder builder = new StringBuilder();
            // Each unit is appended only when it is nonzero, so 3600 yields just 1小时 and 90 yields
            // 1分钟30秒.
            if (hours > 0) builder.append(hours).append("小时");
            if (minutes > 0) builder.append(minutes).append("分钟");
            if (seconds > 0) builder.append(seconds).append("秒");
            return builder.toString();
        }
    }
}
