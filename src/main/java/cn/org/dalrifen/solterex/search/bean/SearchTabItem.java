/*
 * A SearchItem implementation built from a string resource id for its title, a tab index and a
 * total, with an item type that starts at 1003. Its content type is always -100 and reportExposure
 * does nothing. The remaining SearchItem members go to SearchItem.DefaultImpls with this object as
 * receiver, so download, attention, cover and display text come from those defaults. Title, tab
 * index and total have getters and setters outside SearchItem, so only code holding a
 * SearchTabItem can read or change them.
 */
package cn.org.dalrifen.solterex.search.bean;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchTabItem implements SearchItem {
    @Nullable
    private String target;

    private int tabIndex;

    /**
     * Holds an int string resource id, as the constructor's StringRes marks, not the text itself.
     * Callers resolve it before display.
     */
    private int title;

    /**
     * Stored exactly as given and never checked against any list, so a negative or outdated count
     * is kept as is.
     */
    private int total;

    private int itemType;

    /**
     * For example, new SearchTabItem(someRes, 2, 15) gives getTabIndex() 2, getTotal() 15 and
     * getItemType() 1003, and the target stays null until setTarget runs.
     */
    public SearchTabItem(@StringRes int title, int tabIndex, int total) {
        this.title = title;
        this.tabIndex = tabIndex;
        this.total = total;
        this.itemType = 1003;
    }


    @Nullable
    @Override
    public String getTarget() {
        return this.target;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }

    /**
     * The total argument here is separate from this class's total field. The default receives it,
     * and the private field cannot be reached from there, so getTotal is unaffected.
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

    public final int getTitle() {
        return this.title;
    }

    /**
     * Always -100 regardless of state; no setter exists for the content type.
     */
    @Override
    public int getContentType() {
        return -100;
    }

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
     * Returns the field, so it follows setItemType. 1003 distinguishes this class from
     * SearchRelatedWordItem's 1001 only while neither has been changed.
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

    public final int getTotal() {
        return this.total;
    }

    @Override
    public void reportExposure(@NotNull Function3<? super Long, ? super String, ? super Integer, Unit> function) {
        // No content behind this row, so nothing is reported (as for the combined list's header rows).
    }

    /**
     * Attention is not stored here. isAttention and isLoadingAttention both report what the
     * defaults return for this object.
     */
    @Override
    public boolean isAttention() {
        return SearchItem.DefaultImpls.isAttention(this);
    }

    @Override
    public boolean isLoadingAttention() {
        return SearchItem.DefaultImpls.isLoadingAttention(this);
    }

    /**
     * setTabIndex, setTitle and setTotal overwrite the constructor's values with no range check.
     */
    public final void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean matchesGuide(@NotNull OpenGuideDetailBean bean) {
        return SearchItem.DefaultImpls.matchesGuide(this, bean);
    }

    @Override
    public void setTarget(@Nullable String target) {
        this.target = target;
    }

    public final void setTitle(int title) {
        this.title = title;
    }

    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void setAttention(int attention) {
        SearchItem.DefaultImpls.setAttention(this, attention);
    }

    @Override
    public void setLoadingAttention(boolean loading) {
        SearchItem.DefaultImpls.setLoadingAttention(this, loading);
    }

}
