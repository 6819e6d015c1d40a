/*
 * A footer entry for the combined results list whose item type is set to SEARCH_TYPE_NO_DATA at
 * construction, plus a boolean for related words. Like AllResultTitle, it forwards most
 * IAllResultData members to the interface's DefaultImpls helpers and keeps only target, item type,
 * the flag and track type itself.
 */
package cn.org.dalrifen.solterex.search.bean;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.home.bean.feed.ColumnTypeData;
import cn.org.dalrifen.solterex.search.MainSearchConstant;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultNoDataFooter implements IAllResultData {

	/**
	 * Starts null and changes only through setTarget.
	 */
	@Nullable
	private String target;
	private int itemType;
	/**
	 * Defaults to false, so the flag reads false until setShowRelatedWord(true) is called.
	 */
	private boolean isShowRelatedWord;

	/**
	 * Sets itemType to SEARCH_TYPE_NO_DATA (1001); setItemType can later replace it, after which
	 * getItemType no longer reports 1001.
	 */
	public ResultNoDataFooter() {
		this.itemType = MainSearchConstant.SEARCH_TYPE_NO_DATA;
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

	public final boolean isShowRelatedWord() {
		return isShowRelatedWord;
	}

	/**
	 * The setter drops the is prefix while the getter keeps it, following the JavaBean boolean
	 * pattern.
	 */
	public final void setShowRelatedWord(final boolean showRelatedWord) {
		isShowRelatedWord = showRelatedWord;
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
	 * Returns a fixed -100, the same value AllResultTitle returns.
	 */
	@Override
	public int getTrackType() {
		return -100;
	}
}
