/*
 * Contract for a course page driven by shared logic: it binds course info with its items and
 * adapter, and it controls tabs, the sheet, scrolling, the player's lock and mute, and loading,
 * empty and retry views. It also reports page state such as favourite, video position and whether
 * the page is still active. Through the interfaces it extends, it also takes on base view duties,
 * comment handling, full-screen sharing and the note host callback.
 */
package cn.org.dalrifen.solterex.course.detail;

import app.course.detail.OpenTimeInfo;
import app.course.detail.TypedItem;

import cn.org.dalrifen.solterex.course.detail.note.NoteController;

import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.course.bean.CourseInfoData;
import cn.org.dalrifen.solterex.course.bean.VideoPointData;
import cn.org.dalrifen.solterex.course.detail.assistant.CourseAssistantPopupData;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.BaseView;

/**
 * showToast is the only member redeclared here; every other inherited member keeps the signature
 * of its parent interface.
 */
public interface CourseMainView extends BaseView, CommentCallback, FullScreenShareView, NoteController.NoteHostCallback {
    /**
     * BaseView gives a default and FullScreenShareView asks for one: the page supplies its own.
     */
    @Override
    void showToast(@Nullable String text);

    void bindCourseInfo(@NotNull CourseInfoData courseInfoData, @NotNull List<TypedItem> list, @NotNull CourseDetailAdapter courseDetailAdapter, boolean refresh);

    boolean checkAssistantPopup(@NotNull CourseAssistantPopupData courseAssistantPopupData);

    void collapseSheet();

    int getCatalogPosition(@NotNull CourseDetailItemCatalog courseDetailItemCatalog);

    @Nullable
    ViewGroup getContentContainer();

    @NotNull
    View getRootView();

    long getVideoPosition();

    void hideBuffering();

    void hideEmptyView();

    void hideTabs();

    boolean isFavorite();

    boolean isSheetExpanded();

    boolean isTabEnabled(int tabIndex);

    void onBackClicked();

    void onFavoriteClicked();

    void onPlayerPrepared();

    void onScrolled(int offset);

    void scrollToPosition(int position, int offset);

    void scrollToTop();

    void selectTab(int tabIndex);

    void setCourseStatus(@NotNull OpenTimeInfo openTimeInfo);

    void setCourseTitle(@NotNull String title);

    void setFooterVisible(boolean visible);

    void setMuted(boolean muted);

    void setNavigationEnabled(boolean enabled);

    void setPlayerLocked(boolean locked);

    void setRefreshing(boolean refreshing);

    void setTabs(@NotNull List<CourseDetailItem> list);

    void showDownloadBar();

    void showEvaluation(@NotNull CourseEvaluateData courseEvaluateData);

    void showLoading();

    void showRetryButton();

    void showSharePanel();

    /**
     * All three arguments are nullable, so an implementation must cope with a missing point,
     * catalog id or position.
     */
    void showVideoPoint(@Nullable VideoPointData videoPointData, @Nullable Long catalogId, @Nullable Integer position);

    /**
     * progress is read against max, so max sets the scale of the shown progress.
     */
    void updateProgress(int progress, int max);

    void expandSheet();

    /**
     * A null tabIndex is allowed, matching CourseDetailCallback.onTabSelected, which also takes a
     * nullable index.
     */
    void onTabSelectedChanged(@Nullable Integer tabIndex);

    void refreshTabs();

    /**
     * Whether the page is still showing, neither finishing nor destroyed.
     */
    boolean isActive();

    /**
     * The view floating widgets (the award task) are added to.
     */
    @NotNull
    ViewGroup getContainer();

    /**
     * Shows the page in the given load state while the content stays visible.
     */
    void showLoadState(int state);

    void showEmptyState();

    void hideActivityBadge();

    /**
     * changed tells whether restoring the player on the page changed its play state.
     */
    void onPlayStateRestored(boolean changed);
}
