/*
 * Plain int codes for download state, -1 through 3; nothing restricts a field to these values.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class DownLoadState {
    //没有在download数据库中的状态
    public static final int NOT_IN_DB = -1;
    // 等待
    public static final int WAITING = 0;

    //暂停状态
    public static final int PAUSE = 1;
    //下载中..
    public static final int DOWNLOADING = 2;
    //已下载
    public static final int FINISH = 3;
}
