/*
 * Wraps a nullable list of YiMiTaskListBean groups, set once in the constructor and exposed
 * through one getter.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class YiMiTaskListResult {

    /**
     * May be null, so callers must check it before iterating.
     */
    @Nullable
    private final List<YiMiTaskListBean> result;

    public YiMiTaskListResult(@Nullable List<YiMiTaskListBean> result) {
        this.result = result;
    }

    @Nullable
    public final List<YiMiTaskListBean> getResult() {
        return result;
    }

}
