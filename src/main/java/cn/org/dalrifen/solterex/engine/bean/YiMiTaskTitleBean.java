/*
 * Holds the heading of a task group as an IYiMiTaskItem: name, intro button text, intro
 * description, router URL and an optional member-day description. It repeats YiMiTaskListBean's
 * heading fields without the missions and size limit.
 */
package cn.org.dalrifen.solterex.engine.bean;

import org.jetbrains.annotations.Nullable;

public final class YiMiTaskTitleBean implements IYiMiTaskItem {

    @Nullable
    private final String name;

    @Nullable
    private final String introButtonText;

    @Nullable
    private final String introDesc;

    @Nullable
    private final String routerUrl;

    /** Member-day description shown as the title's membership tag; absent in non-member-day lists. */
    @Nullable
    private String memberDayDes;

    /**
     * memberDayDes is not a parameter, so a newly built instance returns null from
     * getMemberDayDes.
     */
    public YiMiTaskTitleBean(@Nullable String name, @Nullable String introButtonText, @Nullable String introDesc, @Nullable String routerUrl) {
        this.name = name;
        this.introButtonText = introButtonText;
        this.introDesc = introDesc;
        this.routerUrl = routerUrl;
    }

    @Nullable
    public final String getIntroButtonText() {
        return introButtonText;
    }

    @Nullable
    public final String getIntroDesc() {
        return introDesc;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getMemberDayDes() {
        return memberDayDes;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

}
