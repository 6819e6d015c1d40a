/*
 * Lets the follow list render and toggle any followable item through one shape: display getters,
 * the follow state, and a loading flag held while a follow request runs.
 */
package app.attention;

import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;

/**
 * An item (column, topic ...) that the user can follow, as the follow list shows it.
 */
public interface AttentionItem {
    long getColumnId();

    String getCoverUrl();

    String getShowTitle();

    String getShowBrief();

    String getShowFocusNum();

    ColumnTypeData getTypeLogo();

    boolean isAttention();

    /** 1 = followed, anything else = not followed. */
    void setAttention(int isFocus);

    /** True while a follow request for the item runs. */
    boolean isLoadingAttention();

    void setLoadingAttention(boolean loading);
}
