/*
 * One column search result that serves both the AttentionItem and the IColumnItemData interfaces
 * from the same fields. Most getters pass fields through under the interface names: typeId is the
 * column id, headUrl the cover URL, brief the shown brief and columnAttribute the type logo. Two
 * getters format their values: the follow count goes through CommonUtils.formatTenThousand and the
 * title through AppTextUtils.truncateWithEllipsis. Follow state is a mutable focusFlag with a
 * separate loading flag, and both can be changed after construction.
 */
package cn.org.dalrifen.solterex.column.search;

import app.attention.AttentionItem;

import androidx.annotation.Keep;

import cn.org.dalrifen.solterex.column.detail.IColumnItemData;
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.CommonUtils;

import org.jetbrains.annotations.Nullable;

@Keep
public class SearchColumnData implements AttentionItem, IColumnItemData {

    /**
     * Written only by setLoadingAttention and read only by isLoadingAttention.
     */
    private boolean isLoading;

    /**
     * isAttention treats only the value 1 as followed, while setAttention stores any int it
     * receives.
     */
    private int focusFlag;

    @Nullable
    private String name;
    @Nullable
    private ColumnTypeData columnAttribute;
    private int focusNum;
    @Nullable
    private String headUrl;
    private long typeId;
    @Nullable
    private String brief;
    @Nullable
    private String routerUrl;

    @Override
    public long getColumnId() {
        return this.typeId;
    }

    @Nullable
    @Override
    public String getCoverUrl() {
        return this.headUrl;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getRouterUrl() {
        return routerUrl;
    }

    @Nullable
    @Override
    public String getShowBrief() {
        return this.brief;
    }

    @Override
    public String getShowFocusNum() {
        // The raw count is formatted on every call; the stored number itself never changes here.
        return CommonUtils.formatTenThousand(this.focusNum);
    }

    @Nullable
    @Override
    public String getShowTitle() {
        return AppTextUtils.truncateWithEllipsis(name);
    }

    @Nullable
    @Override
    public ColumnTypeData getTypeLogo() {
        return columnAttribute;
    }

    @Override
    public boolean isAttention() {
        return this.focusFlag == 1;
    }

    @Override
    public boolean isLoadingAttention() {
        return this.isLoading;
    }

    /**
     * Any value other than 1, for example 0 or 2, makes isAttention return false.
     */
    @Override
    public void setAttention(int focusFlag) {
        this.focusFlag = focusFlag;
    }

    @Override
    public void setLoadingAttention(boolean loading) {
        this.isLoading = loading;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }
}
