/*
 * Extends BaseBean, typed to MedicineMeetingData, with one mutable listHasChild flag that starts
 * false and is read and written through its accessors.
 */
package app.content;

import app.device.BaseBean;

import app.network.body.MedicineMeetingData;

public final class ChildListResult extends BaseBean<MedicineMeetingData> {
    private boolean listHasChild;

    public final boolean isListHasChild() {
        return listHasChild;
    }

    public final void setListHasChild(boolean listHasChild) {
        this.listHasChild = listHasChild;
    }
}
