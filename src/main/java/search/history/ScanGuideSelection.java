/*
 * Extends ScanHistoryBean with a selection flag and an optional attached guide detail, both kept
 * as plain mutable fields.
 */
package search.history;

import cn.org.dalrifen.solterex.guide.bean.OpenGuideDetailBean;
import cn.org.dalrifen.solterex.search.bean.ScanHistoryBean;

import org.jetbrains.annotations.Nullable;

public final class ScanGuideSelection extends ScanHistoryBean {

    /**
     * Defaults to false until setSelected is called.
     */
    private boolean isSelected;
    /**
     * Null until a guide is set, and the getter returns it unchanged.
     */
    @Nullable
    private OpenGuideDetailBean scanExtraGuide;

    public ScanGuideSelection() {
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Nullable
    public final OpenGuideDetailBean getScanExtraGuide() {
        return this.scanExtraGuide;
    }

    public final void setScanExtraGuide(@Nullable OpenGuideDetailBean scanExtraGuide) {
        this.scanExtraGuide = scanExtraGuide;
    }
}
