/*
 * Extends ScanHistory with two extra in-memory values: a selection flag and an optional
 * OpenGuideDetailBean. Each value is read and written only through its accessor pair, with no
 * checks on what is stored. The flag starts false and the guide starts null until a setter runs.
 */
package cn.org.dalrifen.solterex.engine.bean.database;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.search.bean.ScanHistory;

import org.jetbrains.annotations.Nullable;

public final class GuideBrowseHistoryBean extends ScanHistory {
    private boolean isSelected;
    /**
     * Stays null unless setScanExtraGuide is called, so readers of getScanExtraGuide must handle
     * null.
     */
    @Nullable
    private OpenGuideDetailBean scanExtraGuide;

    public GuideBrowseHistoryBean() {
        // ScanHistory's default item type (ITEM_TYPE_NORMAL).
        super();
    }

    @Nullable
    public final OpenGuideDetailBean getScanExtraGuide() {
        return this.scanExtraGuide;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setScanExtraGuide(@Nullable OpenGuideDetailBean openGuideDetailBean) {
        this.scanExtraGuide = openGuideDetailBean;
    }

    public final void setSelected(boolean selected) {
        this.isSelected = selected;
    }

}
