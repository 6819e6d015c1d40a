/*
 * A heading entry for the combined results list, carrying a string resource id, a tab index and a
 * result total, with its item type set to SEARCH_TYPE_TITLE at construction. Most IAllResultData
 * members are forwarded to the interface's static DefaultImpls helpers; only target, item type and
 * track type have their own logic here.
 */
package cn.org.dalrifen.solterex.search.bean;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;
import cn.org.dalrifen.solterex.search.MainSearchConstant;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AllResultTitle implements IAllResultData {

	/**
	 * title is an Android string resource id, not text; resolve it through resources before
	 * display.
	 */
	@StringRes
	private int title;
	/**
	 * tabIndex and total are stored as given, with no range or sign check.
	 */
	private int tabIndex;
	private int total;

	/**
	 * Starts null and changes only through setTarget.
	 */
	@Nullable
	private String target;
	private int itemType;

	/**
	 * Fixes itemType to SEARCH_TYPE_TITLE (1003), so a new instance reports 1003 from getItemType
	 * until setItemType replaces it.
	 */
	public AllResultTitle(@StringRes final int title, final int tabIndex, final int total) {
		this.title = title;
		this.tabIndex = tabIndex;
		this.total = total;
		this.itemType = MainSearchConstant.SEARCH_TYPE_TITLE;
	}

	public final int getTitle() {
		return title;
	}

	public final void setTitle(final int title) {
		this.title = title;
	}

	public final int getTabIndex() {
		return tabIndex;
	}

	public final void setTabIndex(final int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public final int getTotal() {
		return total;
	}

	public final void setTotal(final int total) {
		this.total = total;
	}

    @Nullable
	@Override
	public String getTarget() {
		return target;
	}

    @Override
	public void setTarget(@Nullable final String target) {
		this.target = target;
	}

	@Override
	public int getItemType() {
		return itemType;
	}

	@Override
	public void setItemType(final int itemType) {
		this.itemType = itemType;
	}

	/**
	 * Each override from here passes this object to the matching DefaultImpls helper, so these
	 * members follow the interface's shared defaults.
	 */
	@Override
	public long getColumnId() {
		return IAllResultData.DefaultImpls.getColumnId(this);
	}

	@Nullable
	@Override
	public String getCoverUrl() {
		return IAllResultData.DefaultImpls.getCoverUrl(this);
	}

	@Nullable
	@Override
	public String getGuidePdfUrl() {
		return IAllResultData.DefaultImpls.getGuidePdfUrl(this);
	}

	@Nullable
	@Override
	public String getShowBrief() {
		return IAllResultData.DefaultImpls.getShowBrief(this);
	}

	@NotNull
	@Override
	public String getShowFocusNum() {
		return IAllResultData.DefaultImpls.getShowFocusNum(this);
	}

	@Nullable
	@Override
	public String getShowTitle() {
		return IAllResultData.DefaultImpls.getShowTitle(this);
	}

	@Nullable
	@Override
	public ColumnTypeData getTypeLogo() {
		return IAllResultData.DefaultImpls.getTypeLogo(this);
	}

	@Override
	public boolean isAttention() {
		return IAllResultData.DefaultImpls.isAttention(this);
	}

	@Override
	public boolean isLoadingAttention() {
		return IAllResultData.DefaultImpls.isLoadingAttention(this);
	}

	@Override
	public boolean isSameGuide(@NotNull final OpenGuideDetailBean bean) {
		return IAllResultData.DefaultImpls.isSameGuide(this, bean);
	}

	@Override
	public void setAttention(final int attention) {
		IAllResultData.DefaultImpls.setAttention(this, attention);
	}

	@Override
	public void setItemDownloadState(final int state) {
		IAllResultData.DefaultImpls.setItemDownloadState(this, state);
	}

	@Override
	public void setLoadingAttention(final boolean loading) {
		IAllResultData.DefaultImpls.setLoadingAttention(this, loading);
	}

	@Override
	public void show(@NotNull final Function3<? super Long, ? super String, ? super Integer, Unit> function) {
		IAllResultData.DefaultImpls.show(this, function);
	}

	@Override
	public void updateDownloadProgress(final int progress, final long size) {
		IAllResultData.DefaultImpls.updateDownloadProgress(this, progress, size);
	}

	/**
	 * Returns a fixed -100, the same as ResultNoDataFooter, whatever the item type or total.
	 */
	@Override
	public int getTrackType() {
		return -100;
	}
}
