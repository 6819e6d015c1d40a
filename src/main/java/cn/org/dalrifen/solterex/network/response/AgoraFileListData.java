/*
 * ListData of AgoraFileData plus two int counters of its own, pageTotal and total. Both stay at 0
 * until their setters are called, and nothing here computes them from the list.
 */
package cn.org.dalrifen.solterex.network.response;

import cn.org.dalrifen.solterex.network.base.ListData;
import cn.org.dalrifen.solterex.network.body.AgoraFileData;

public final class AgoraFileListData extends ListData<AgoraFileData> {
    private int pageTotal;
    private int total;

    public final int getPageTotal() {
        return this.pageTotal;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
