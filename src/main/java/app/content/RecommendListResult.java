/*
 * Extends BaseBean, typed to ColumnBean, adding one mutable isRecommend flag that defaults to
 * false.
 */
package app.content;

import app.device.BaseBean;

import app.column.ColumnBean;

public final class RecommendListResult extends BaseBean<ColumnBean> {
    private boolean isRecommend;

    public final boolean isRecommend() {
        return isRecommend;
    }

    public final void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }
}
