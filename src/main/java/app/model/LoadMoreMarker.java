/*
 * Immutable row model with an optional name, a list of mission entries, intro texts, a router URL,
 * a membership task title and a size limit. Every value is fixed by the constructor and read
 * through final getters; only getSizeLimit converts its value, turning the nullable Integer into a
 * primitive int.
 */
package app.model;

import cn.org.dalrifen.solterex.engine.bean.YiMiTaskChildListBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LoadMoreMarker {

    @Nullable
    private final String introButtonText;

    @Nullable
    private final String introDesc;

    @Nullable
    private final String membershipTaskTitle;

    @Nullable
    private final List<YiMiTaskChildListBean> missions;

    @Nullable
    private final String name;

    @Nullable
    private final String routerUrl;

    @Nullable
    private final Integer sizeLimit;

    /**
     * The missions list reference is stored as passed, so later changes the caller makes to that
     * list show through getMissions.
     */
    public LoadMoreMarker(@Nullable String name, @Nullable List<YiMiTaskChildListBean> missions, @Nullable String introButtonText, @Nullable String introDesc, @Nullable String routerUrl, @Nullable String membershipTaskTitle, @Nullable Integer sizeLimit) {
        this.name = name;
        this.missions = missions;
        this.introButtonText = introButtonText;
        this.introDesc = introDesc;
        this.routerUrl = routerUrl;
        this.membershipTaskTitle = membershipTaskTitle;
        this.sizeLimit = sizeLimit;
    }

    @Nullable
    public final String getIntroButtonText() {
        return this.introButtonText;
    }

    @Nullable
    public final String getIntroDesc() {
        return this.introDesc;
    }

    @Nullable
    public final String getMembershipTaskTitle() {
        return this.membershipTaskTitle;
    }

    @Nullable
    public final List<YiMiTaskChildListBean> getMissions() {
        return this.missions;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    /**
     * A null limit reads as 0, so callers cannot tell an absent limit from an explicit 0; for
     * example, passing null gives 0 and passing 5 gives 5.
     */
    public final int getSizeLimit() {
        Integer sizeLimit = this.sizeLimit;
        return sizeLimit != null ? sizeLimit.intValue() : 0;
    }
}
