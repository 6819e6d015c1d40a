/*
 * A SearchItem implementation that keeps only a target string, a show flag and an item type
 * starting at 1001. It reports content type -100 and does nothing in reportExposure. Every other
 * SearchItem member is passed to SearchItem.DefaultImpls with this object as receiver. As a
 * result, cover, title, brief, focus count, download and attention results come entirely from
 * those defaults and not from fields here.
 */
package cn.org.dalrifen.solterex.search.bean;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchRelatedWordItem implements SearchItem {
    @Nullable
    private String target;

    /**
     * Starts false and changes only through setShowRelatedWord. Nothing else in this class reads
     * it.
     */
    private boolean isShowRelatedWord;

    /**
     * 1001 stays the item type until setItemType replaces it. SearchTabItem starts at 1003
     * instead, so by default getItemType tells the two classes apart.
     */
    private int itemType = 1001;

    /**
     * Returns whatever setTarget last stored, or null before any call.
     */
    @Nullable
    @Override
    public String getTarget() {
        return this.target;
    }

    public final boolean isShowRelatedWord() {
        return this.isShowRelatedWord;
    }

    /**
     * Members without a field here delegate to the SearchItem defaults, so this row shares their
     * behaviour for attention, download state, cover and guide matching.
     */
    @Override
    public void setProgress(int total, long progress) {
        SearchItem.DefaultImpls.setProgress(this, total, progress);
    }

    @Nullable
    @Override
    public String getUrl() {
        return SearchItem.DefaultImpls.getUrl(this);
    }

    /**
     * Fixed at -100 whatever target or itemType hold, and there is no setter that could change it.
     */
    @Override
    public int getContentType() {
        return -100;
    }

    /**
     * No download state is kept in this class. The value passed in goes only to the default, so
     * nothing read from this object's own fields reflects it.
     */
    @Override
    public void setDownloading(int state) {
        SearchItem.DefaultImpls.setDownloading(this, state);
    }

    @Override
    public long getColumnId() {
        return SearchItem.DefaultImpls.getColumnId(this);
    }

    @Nullable
    @Override
    public String getCoverUrl() {
        return SearchItem.DefaultImpls.getCoverUrl(this);
    }

    /**
     * Follows setItemType, unlike getContentType, which never changes.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Nullable
    @Override
    public String getShowBrief() {
        return SearchItem.DefaultImpls.getShowBrief(this);
    }

    @NotNull
    @Override
    public String getShowFocusNum() {
        return SearchItem.DefaultImpls.getShowFocusNum(this);
    }

    @Nullable
    @Override
    public String getShowTitle() {
        return SearchItem.DefaultImpls.getShowTitle(this);
    }

    @Nullable
    @Override
    public ColumnTypeData getTypeLogo() {
        return SearchItem.DefaultImpls.getTypeLogo(this);
    }

    @Override
    public void reportExposure(@NotNull Function3<? super Long, ? super String, ? super Integer, Unit> function) {
        // No content behind this row, so nothing is reported (as for the combined list's header rows).
    }

    @Override
    public boolean isAttention() {
        return SearchItem.DefaultImpls.isAttention(this);
    }

    @Override
    public boolean isLoadingAttention() {
        return SearchItem.DefaultImpls.isLoadingAttention(this);
    }

    @Override
    public boolean matchesGuide(@NotNull OpenGuideDetailBean bean) {
        return SearchItem.DefaultImpls.matchesGuide(this, bean);
    }

    /**
     * setTarget and setItemType override SearchItem members, so code holding only a SearchItem can
     * change them. setShowRelatedWord needs the concrete type.
     */
    @Override
    public void setTarget(@Nullable String target) {
        this.target = target;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setShowRelatedWord(boolean isShowRelatedWord) {
        this.isShowRelatedWord = isShowRelatedWord;
    }

    /**
     * There is no attention field here. isAttention and isLoadingAttention return only what the
     * defaults give for this object, whatever was passed to these setters.
     */
    @Override
    public void setAttention(int attention) {
        SearchItem.DefaultImpls.setAttention(this, attention);
    }

    @Override
    public void setLoadingAttention(boolean loading) {
        SearchItem.DefaultImpls.setLoadingAttention(this, loading);
    }

}
