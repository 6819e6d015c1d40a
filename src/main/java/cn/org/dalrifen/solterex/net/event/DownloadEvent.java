/*
 * Describes one download state change through a type code from the constants below, an optional
 * catalog row, a progress rate and a speed string. Events sort by type first, then by row id.
 */
package cn.org.dalrifen.solterex.net.event;

import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable;

public class DownloadEvent implements Comparable<DownloadEvent> {
    public static final int DOWNLOAD_START = 0;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_RATE = 2;
    public static final int DOWNLOAD_NET_ERROR = 3;
    public static final int DOWNLOAD_IO_ERRO = 4;
    public static final int DOWNLOAD_PUASE = 5;
    public static final int DOWNLOAD_STOP_ALL = 6;
    public static final int DOWNLOAD_DELETE_FILE = 7;
    public static final int DOWNLOAD_TRY_NEXT = 8;
    public static final int DOWNLOAD_DISK_ERROR = 9;


    public String speed;//下载速度
    public TDownloadVideoCatalogTable bean;//下载bean
    public int type;//类型
    public int rate;

    public DownloadEvent(int type) {
        this(type, null);
    }

    public DownloadEvent(int type, TDownloadVideoCatalogTable bean) {
        this.type=type;
        this.bean = bean;
    }

    /**
     * Only this constructor sets rate; the other two leave it at 0, and none of the three sets
     * speed, so it stays null.
     */
    public DownloadEvent(int type, TDownloadVideoCatalogTable down, int v) {
        this.type=type;
        this.bean = down;
        rate = v;
    }

    @Override
    public int compareTo(DownloadEvent another) {
        if (another == null) return 0;
        if (bean == null || another.bean == null) return this.type - another.type;
        if (this.type == another.type) return (int) (this.bean.id - another.bean.id);
        return this.type - another.type;
    }

}
