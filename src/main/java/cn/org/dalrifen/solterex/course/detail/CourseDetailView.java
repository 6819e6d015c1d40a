package cn.org.dalrifen.solterex.course.detail;

import androidx.annotation.StringRes;

import app.player.SmallPlayPlayer;

import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.course.suspend.SuspendController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Course detail screen contract, combining comment callbacks with catalog control.
 */
public interface CourseDetailView extends CommentCallback, CourseCatalogView {
    void loadCourse();

    void loadTab(int tab);

    void loadQuestions();

    void loadNotes();

    void loadLikes();

    void loadEvaluate();

    void release();

    void onResume();

    void onStart();

    void onStop();

    void onActivityItemClick(@NotNull CourseDetailItem courseDetailItem);

    void onScrollChanged(int offset);

    void onVisibilityChanged(boolean visible);

    void onPlayStateChanged(boolean playing);

    /**
     * Moves the player; the url, catalogId and share status are optional and name the catalog to
     * play when known.
     */
    void onSeek(int progress, @Nullable String url, @Nullable Long catalogId, @Nullable Integer shareStatus);

    /**
     * Hands the player to the small window; returns whether the small window took it. The player
     * may be null.
     */
    boolean startSmallPlay(@Nullable SmallPlayPlayer smallPlayPlayer, @NotNull SuspendController suspendController);

    /**
     * Called when the page is left: the small window takes the player, or the player is restored
     * on the page.
     */
    void onPageLeave(@Nullable SmallPlayPlayer smallPlayPlayer, @NotNull SuspendController suspendController);

    boolean restoreSmallPlay(boolean clearShared);

    void showPlayer();

    void replay();

    void showContentLimit();

    void updateContentLimit();

    boolean checkContentLimit(boolean showDialog);

    void checkEvaluatePrompt();

    boolean hasEvaluation();

    boolean updateEvaluate(@NotNull CourseEvaluateData courseEvaluateData);

    void submitRating(float rating);

    void showQuestions();

    void showComments();

    void sendComment(@Nullable String text);

    void trackShare();

    void trackActive(@NotNull String activeType);

    void trackProgress(long position, long duration);

    void trackComplete();

    void setLoading(boolean loading);

    boolean isLoading();

    boolean isPlaying();

    boolean isFullScreen();

    boolean isLiveAccessible();

    boolean canPlayBack();

    boolean hasMaterials();

    @Nullable
    String getTitle();

    @Nullable
    String getPlayTitle();

    /**
     * Null when nothing is playing.
     */
    @Nullable
    Integer getPlayPosition();

    /**
     * Must be a string resource id, not a literal value.
     */
    @StringRes
    int getStatusText();

    int getResumePlayDuration();

    /** The favourite button was tapped: asks the server to add or remove the course. */
    void toggleFavorite();

    /**
     * The buy button was tapped: what the player's buy layer does (the order sheet of a course not open to the user).
     * from: 2 portrait, 3 full screen.
     */
    void onBottomAction(int from);

    /** The trial button was tapped: the course's first trial lesson plays. */
    void playTrySee();
}
