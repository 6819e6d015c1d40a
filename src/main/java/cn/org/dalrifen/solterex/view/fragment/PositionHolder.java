package cn.org.dalrifen.solterex.view.fragment;

import app.device.BaseBean;

import cn.org.dalrifen.solterex.search.bean.CompanySearchItem;

/**
 * Holds an index beside the BaseBean data.
 */
public final class PositionHolder extends BaseBean<CompanySearchItem> {
    public int index;

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }
}
