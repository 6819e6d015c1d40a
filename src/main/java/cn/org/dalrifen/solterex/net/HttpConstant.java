/*
 * Shared integer constants for page sizes, refresh versus load-more requests, loop content types,
 * network status and push-type states.
 */
package cn.org.dalrifen.solterex.net;

import org.jetbrains.annotations.NotNull;

public final class HttpConstant {

    private HttpConstant() {

    }

    public static final int LIST_NUM = 20;
    public static final int LIST_NUM_FIVE = 5;

    public static final int NET_TYPE_REFRESH = 1;
    public static final int NET_TYPE_LOAD_MORE = 2;

    public static final int LOOP_TYPE_VIDEO = 0;
    public static final int LOOP_TYPE_ARTICLE = 2;
    public static final int LOOP_TYPE_LIVE = 7;//直播预订
    public static final int LOOP_TYPE_VIDEO_AGGREGATION = 9;//视频聚合页

    /**
     * These 0, 1 and 2 values are the same ones that RegisterConstant.convert2JsNet returns.
     */
    public static final int NET_STATUS_NONE = 0;
    public static final int NET_STATUS_MOBILE = 1;
    public static final int NET_STATUS_WIFI = 2;

    //处于未初始化阶段
    public static final int PUSH_TYPE_UNINIT = -1;
    //个推
    public static final int PUSH_TYPE_GE_TUI = 2;

    @NotNull
    public static final HttpConstant INSTANCE = new HttpConstant();
    
}
