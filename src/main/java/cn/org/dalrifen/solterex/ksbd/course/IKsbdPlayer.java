/*
 * Player operations a course-detail screen can call: check whether playback has started, play or
 * upload a record for a given catalog entry, show the cover and title bar, open a nullable share
 * popup, horizontalBuy, and catalog analytics reports.
 */
package cn.org.dalrifen.solterex.ksbd.course;

import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IKsbdPlayer {

    boolean isStarted();

    void playNext(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay);

    void uploadPlayRecord(@NotNull IKsbdDetailCatalogPlay iKsbdDetailCatalogPlay);

    void showCover(boolean show);

    void showTitleBar(boolean show);

    @Nullable
    PopupWindow share();

    void horizontalBuy();

    /**
     * 埋点上报，目录名称
     * @param catalogName 目录名称
     */
    void catalogPlayReport(@Nullable String catalogName);

    void catalogPlayTiming(boolean hasFirstPosition);

}
