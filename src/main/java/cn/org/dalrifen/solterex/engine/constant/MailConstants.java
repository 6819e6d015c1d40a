/*
 * Mail list type codes 1 to 3, plus EventBus tag strings for long-click delete and unknown-item
 * clicks in the mail list.
 */
package cn.org.dalrifen.solterex.engine.constant;

public class MailConstants {

    public static final int MAIL_TYPE_STATION = 1;
    public static final int MAIL_TYPE_CLASS = 2;
    public static final int MAIL_TYPE_INTERACTION = 3;

    //EventBus
    public static final String TAG_LONG_CLICK_DELETE = "mail_list_long_click_delete";
    public static final String TAG_CLICK_UNKOW_ITEM = "mail_list_click_unkow_item";

}
