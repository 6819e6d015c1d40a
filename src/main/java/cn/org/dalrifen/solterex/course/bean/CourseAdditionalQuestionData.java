/*
 * Mutable holder for an extra question entry, made of a left-side text, a group id, a router URL
 * and a go-to-report flag. The three strings start null and the flag starts false. No member reads
 * or checks another, so each caller decides which fields it needs.
 */
package cn.org.dalrifen.solterex.course.bean;

import org.jetbrains.annotations.Nullable;

public final class CourseAdditionalQuestionData {

    @Nullable
    private String leftSideText;
    @Nullable
    private String groupId;
    @Nullable
    private String routerUrl;
    /**
     * Its getter is isGoToReport while the setter is setGoToReport, both for this field.
     */
    private boolean isGoToReport;

    @Nullable
    public final String getGroupId() {
        return groupId;
    }

    @Nullable
    public final String getLeftSideText() {
        return leftSideText;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    public final boolean isGoToReport() {
        return isGoToReport;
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
