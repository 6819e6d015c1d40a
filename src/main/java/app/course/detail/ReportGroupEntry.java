/*
 * Mutable entry for a report group: a nullable group id, router URL and left-side text, plus an
 * isGoToReport flag that starts false. Each field is set independently, so the flag can be true
 * while routerUrl is still null.
 */
package app.course.detail;

import org.jetbrains.annotations.Nullable;

public final class ReportGroupEntry {
    @Nullable
    private String groupId;
    private boolean isGoToReport;
    @Nullable
    private String leftSideText;
    @Nullable
    private String routerUrl;

    @Nullable
    public final String getGroupId() {
        return this.groupId;
    }

    @Nullable
    public final String getLeftSideText() {
        return this.leftSideText;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    public final boolean isGoToReport() {
        return this.isGoToReport;
    }

    public final void setGoToReport(boolean isGoToReport) {
        this.isGoToReport = isGoToReport;
    }

    public final void setGroupId(@Nullable String groupId) {
        this.groupId = groupId;
    }

    public final void setLeftSideText(@Nullable String leftSideText) {
        this.leftSideText = leftSideText;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
