/*
 * Wraps a possibly null TumourTaskData under RequestBodyMarker. The field is final, so the getter
 * always returns the value given to the constructor.
 */
package cn.org.dalrifen.solterex.article.detail.bean;

import cn.org.dalrifen.solterex.engine.bean.TumourTaskData;

import cn.org.dalrifen.solterex.network.kt.RequestBodyMarker;

import org.jetbrains.annotations.Nullable;

public final class ArticleTumorTaskData implements RequestBodyMarker {
    @Nullable
    private final TumourTaskData tumorTask;

    public ArticleTumorTaskData(@Nullable TumourTaskData tumorTask) {
        this.tumorTask = tumorTask;
    }

    @Nullable
    public final TumourTaskData getTumorTask() {
        return tumorTask;
    }
}
