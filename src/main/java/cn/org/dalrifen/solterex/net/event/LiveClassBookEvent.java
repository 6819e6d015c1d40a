/*
 * Holds int codes 1, 2 and 3 for the mail, content-list and activity kinds.
 */
package cn.org.dalrifen.solterex.net.event;

public class LiveClassBookEvent {
    /**
     * 邮箱消息
     */
    public static int LCB_TYPE_MAIL = 1;
    /**
     * 内容列表
     */
    public static int LCB_TYPE_LIST = 2;
    /**
     * 活动
     */
    public static int LCB_TYPE_ACTIVITY = 3;
}
