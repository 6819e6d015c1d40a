/*
 * ListData of MedicineMeetingData with one extra boolean, listHasChild, which is false until set.
 */
package cn.org.dalrifen.solterex.network.response;

import cn.org.dalrifen.solterex.network.base.ListData;
import cn.org.dalrifen.solterex.network.body.MedicineMeetingData;

public final class MedicineMeetingListData extends ListData<MedicineMeetingData> {
    private boolean listHasChild;

    public final boolean getListHasChild() {
        return this.listHasChild;
    }

    public final void setListHasChild(boolean listHasChild) {
        this.listHasChild = listHasChild;
    }
}
