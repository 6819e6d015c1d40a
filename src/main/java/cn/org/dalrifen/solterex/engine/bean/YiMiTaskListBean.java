/*
 * Immutable task group: a name, a nullable list of YiMiTaskChildListBean missions, intro button
 * text and description, a router URL and an optional size limit. Values are fixed by the
 * constructor and read through getters, with taskSize turning the nullable limit into a plain int.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class YiMiTaskListBean {

    @Nullable
    private final String name;

    //fixme 待优化，尚未完全消除逻辑依赖
    @Nullable
    private final List<YiMiTaskChildListBean> missions;

    @Nullable
    private final String introButtonText;

    @Nullable
    private final String introDesc;

    @Nullable
    private final String routerUrl;

    /**
     * Boxed Integer so the limit can be absent; it is read only through taskSize.
     */
    @Nullable
    private final Integer sizeLimit;

    public YiMiTaskListBean(@Nullable String name, @Nullable List<YiMiTaskChildListBean> missions, @Nullable String introButtonText, @Nullable String introDesc, @Nullable String routerUrl, @Nullable Integer sizeLimit) {
        this.name = name;
        this.missions = missions;
        this.introButtonText = introButtonText;
        this.introDesc = introDesc;
        this.routerUrl = routerUrl;
        this.sizeLimit = sizeLimit;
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
    public final List<YiMiTaskChildListBean> getMissions() {
        return missions;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    /**
     * Unboxes sizeLimit, or returns 0 when it is null; for example sizeLimit 5 gives 5 and null
     * gives 0.
     */
    public final int taskSize() {
        return sizeLimit != null ? sizeLimit : 0;
    }

}
