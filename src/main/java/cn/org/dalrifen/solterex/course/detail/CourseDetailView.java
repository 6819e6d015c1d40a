package cn.org.dalrifen.solterex.course.detail;

import androidx.annotation.StringRes;

import app.player.SmallPlayPlayer;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.course.suspend.SuspendController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Course detail screen contract, combining comment callbacks with catalog control.
 */
public interface CourseDetailView extends CommentCallback, CourseCatalogView {
    void bindCourseData(@NotNull CourseDetailItem courseDetailItem);

    void hideProgress();

    void hideTips();

    void onClickTasks();

    void release();

    void resetNextButton();

    void setPageIndex(int index);

    void showUrlErrorState();

    /**
     * Returns whether playback may start now; the player may be null.
     */
    boolean checkPlayPermission(@Nullable SmallPlayPlayer smallPlayPlayer, @NotNull SuspendController suspendController);

    /**
     * Separate from the check so a caller can ask for permission only after a failed check.
     */
    void requestPlayPermission(@Nullable SmallPlayPlayer smallPlayPlayer, @NotNull SuspendController suspendController);

    /**
     * Boxed flags in this interface use null for unknown rather than false.
     */
    @Nullable
    Boolean getAutoPlayFlag();

    /**
     * Null when the catalog at this position has no recorded progress.
     */
    @Nullable
    Integer getCatalogProgress(int position);

    @Nullable
    String getCourseTitle();

    int getCurrentPage();

    @Nullable
    CourseDetailItemCatalog getCurrentCatalog();

    @Nullable
    Integer getCurrentProgress();

    @Nullable
    Boolean getLastPlayState();

    int getLoadMoreTop();

    /**
     * Must be a string resource id, not a literal value.
     */
    @StringRes
    int getTitleResId();

    @Nullable
    String getVideoUrl();

    boolean isAutoPlayEnabled();

    boolean isCommentEnabled();

    boolean isDownloading();

    boolean isFinished();

    boolean isPlaying();

    boolean isTaskVisible();

    boolean isTrialEnded();

    void onPlayClicked();

    void onPlayerReady();

    void onProgressUpdated(long position, long duration);

    void onResume();

    void onStart();

    void onStop();

    void refreshPage();

    boolean setDownloadEnabled(boolean enabled);

    boolean setEvaluateVisible(boolean visible);

    void setLoading(boolean loading);

    /**
     * catalogId and position are optional and identify the failing item when known.
     */
    void showError(int code, @Nullable String message, @Nullable Long catalogId, @Nullable Integer position);

    boolean showEvaluate(@NotNull CourseEvaluateData courseEvaluateData);

    void showPlayer();

    void showReplay(boolean show);

    void showToast(@NotNull String message);
}
