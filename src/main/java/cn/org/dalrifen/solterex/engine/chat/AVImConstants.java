/*
 * Shared chat constants: string keys, negative result codes for group joins and lucky-money
 * claims, mail type and action codes, and tag strings.
 */
package cn.org.dalrifen.solterex.engine.chat;

/**
 * 聊天模块相关的常量
 */
public class AVImConstants {

    /**
     * Each of these keys has its own constant name in lower case as its value, so the keys stay
     * distinct.
     */
    public static final String GROUP_ID = "group_id";      //传递group_id
    public static final String IS_GROUP = "is_group";
    public static final String MEMBER_NUM = "member_num";
    public static final String GROUP_ANNOUNCEMENT = "group_announcement";
    public static final String CONVERSATION = "conversation";
    public static final String CONVERSATION_TITLE = "conversation_title";
    public static final String CONVERSATION_HEAD_URL = "conversation_head_url";
    //-- 操作code start
    public static final int CODE_NOT_REAL_NAME = -42006;            //非实名制用户
    /**
     * Result codes span -42006 to -42028 and are listed out of numeric order, so check the whole
     * block for a clash before adding one; no two current codes are equal.
     */
    public static final int CODE_AUTH_AUTHENTICATING = -42014;      //认证中
    public static final int CODE_GROUP_FULL = -42015;               //群已满
    public static final int CODE_GROUP_KILLED = -42018;             //群已解散
    public static final int CODE_JOIN_UNKNOW_ERROR = -42016;        //入群未知异常
    public static final int CODE_CANT_JOIN_MORE_GROUP = -42024;     //无法加入更多群
    /**
     * JOINED_GROUP and the LUCK_MONEY_ codes use the same numeric range as the CODE_ constants,
     * even without that prefix.
     */
    public static final int JOINED_GROUP = -42007;                  //已经在群中
    public static final int LUCK_MONEY_HAS_UNPACK = -42028;         //红包已拆分
    public static final int LUCK_MONEY_OVER = -42021;               //红包领完
    public static final int LUCK_MONEY_LESS_OR_MUCH_PIECE = -42026;       //红包领完--人数不够分  --
    public static final int LUCK_MONEY_NO_EXIST = -42025;           //红包不存在
    public static final int LUCK_MONEY_EXPIRE = -42023;             //红包已过期
    public static final int LUCK_MONEY_LACK = -42020;               //余额不足
    public static final int LUCK_MONEY_MUCH_YM = -42027;            //领的YM太多了
    public static final int LUCK_MONEY_NONE = -42022;               //非抢券用户
    //-- 操作code end

    public static final String NOTIFICATION_ID = "notification_id";
    /**
     * Like the keys above, these values equal their constant names in lower case.
     */
    public static final String NOTIFICATION_TYPE = "notification_type";

    public static final String CONVERSATION_ID = "conversation_id";
    public static final String IS_FEEDBACK = "is_feedback";

    /**
     * These mail types have the same values, 1 to 3, as the three mail types in MailConstants.
     */
    public static final int MAIL_TYPE_COME = 1;
    public static final int MAIL_TYPE_CLASS = 2;
    public static final int MAIL_TYPE_INTERACT = 3;

    /**
     * Action codes reuse 1 to 3, so an int alone cannot tell a mail action from a mail type; keep
     * them in separate fields.
     */
    public static final int MAIL_ACTION_READ = 1;
    public static final int MAIL_ACTION_UNREAD = 2;
    public static final int MAIL_ACTION_DELETE = 3;

    //牌的名字
    public static final String TAG_ADD_FRIEND = "add_friend_update_message_list";                                   //添加好友操作
    /**
     * Tags match only when sender and receiver use the identical string, so a value may change
     * only if every use changes with it.
     */
    public static final String TAG_DELETE_FRIEND = "delete_friend_update_message_list";                             //删除好友操作
    public static final String TAG_DELETE_COMMUNION_MESSAGE = "delete_communion_message_success";                   //删除圈聊消息
    public static final String TAG_DELETE_DETAIL_MESSAGE_EMPTY = "delete_detail_message_empty";                     //删除圈聊详情消息
    public static final String TAG_RECEIVED_MESSAGE = "post_received_message_to_MessageFragement";                     //收到消息 需要更新圈聊详情
    public static final String TAG_UPDATE_MESSAGE_LIST = "update_message_list";                                     //刷新消息界面tab
    public static final String TAG_UPDATE_MESSAGE_CHANGE = "message_status_change";                                   //修改消息状态
    public static final String TAG_CLEAR_UNREAD_COUNT = "update_message_list_unread_count";                     //清空未读数量
    public static final String TAG_UPDATE_NEW_FRIEND_STATUS = "update_ContactFragment_red_point_count";
    /**
     * This value does not follow the lower-case pattern of its neighbours; always refer to it
     * through the constant.
     */
    public static final String TAG_JOIN_GROUP_SUCCESS = "TAG_JOIN_SUCCESS";                                        //新建群成功后，进入群Detail页--并且 移除之前的Activity
    public static final String TAG_UPDATE_FRIEND_INFO = "update_friend_info";                                       //更新好友信息

}
