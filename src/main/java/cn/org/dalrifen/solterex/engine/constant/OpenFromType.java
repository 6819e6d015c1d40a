/*
 * Integer codes that tell a detail page where it was opened from.
 */
package cn.org.dalrifen.solterex.engine.constant;

/**
 * 从哪里打开，用于详情页传递参数
 */
public class OpenFromType {

    /**
     * Values are not in declaration order (7, 6 and 5 come before 8) and 4 is unassigned, so check
     * every existing value before adding one.
     */
    public static final int TYPE_FROM_NORMAL = 0;    //普通
    public static final int TYPE_FROM_RELATIVE = 1;  //相关推荐
    public static final int TYPE_FROM_PUSH = 2;  // 推送
    public static final int TYPE_FROM_BANNER = 3;  //轮播 和 链接
    public static final int TYPE_FROM_SEARCH = 7;  //搜索
    public static final int TYPE_FROM_MAIL = 6;  //消息
    public static final int TYPE_FROM_STATION_SHARE = 5;
    public static final int TYPE_FROM_MY_HOME_PAGE = 8;
    public static final int TYPE_FROM_FAV = 9;
    public static final int TYPE_FROM_HOSITORY = 10;
    public static final int TYPE_FROM_WEB = 11;
    public static final int TYPE_FROM_ALTER = 12;

}
