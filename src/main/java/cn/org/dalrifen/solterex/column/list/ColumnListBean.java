/*
 * Network result carrying two lists of topic entries, the followed ones and the column list. Each
 * list starts empty and is final, so a parsed or filled result never holds null here.
 */
package cn.org.dalrifen.solterex.column.list;

import cn.org.dalrifen.solterex.engine.bean.TopicRightListData;
import cn.org.dalrifen.solterex.network.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ColumnListBean extends BaseResult {
    @NotNull
    private final List<TopicRightListData> attentionList = new ArrayList<>();

    @NotNull
    private final List<TopicRightListData> columnList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so callers that add or clear entries change this
     * result.
     */
    @NotNull
    public final List<TopicRightListData> getAttentionList() {
        return attentionList;
    }

    @NotNull
    public final List<TopicRightListData> getColumnList() {
        return columnList;
    }
}
