/*
 * Extends BaseBean, typed to AgoraFileData, adding two paging counters, pageTotal and total. Both
 * start at zero and are set and read through plain accessors.
 */
package app.content;

import app.device.BaseBean;

import cn.org.dalrifen.solterex.network.body.AgoraFileData;

public final class FileListPage extends BaseBean<AgoraFileData> {
    private int pageTotal;
    private int total;

    public final int getPageTotal() {
        return pageTotal;
    }

    public final int getTotal() {
        return total;
    }

    public final void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
