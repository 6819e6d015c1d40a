/*
 * Integer codes for download states; PAUSE is 1 and DOWNLOADING is 2, so the values do not follow
 * declaration order.
 */
package app.model;

public class DownloadStatus {

    public static final int NOT_IN_DB = -1;
    public static final int WAITING = 0;
    public static final int DOWNLOADING = 2; // 下载中
    public static final int FINISH = 3;
    public static final int PAUSE = 1;
}
