/*
 * String keys for click events, one per tapped control such as update history, favorites, sign-in,
 * the chat tab and the save-video tabs. Each value is its constant's name in lower case. Callers
 * use the constant, so changing a value changes the key at every call site while they all still
 * compile unchanged.
 */
package cn.org.dalrifen.solterex.engine;

public class UmengCustomEvent {

    public static final String CLICK_UPDATE_HISTORY = "click_update_history";
    public static final String CLICK_CHECK_UPDATE = "click_check_update";
    public static final String CLICK_ABOUT_DOC_SITE = "click_about_doc_site";
    public static final String CLICK_MY_DOWNLOAD_EDIT = "click_my_download_edit";
    public static final String CLICK_CLASSROOM_SEARCH_BTN = "click_classroom_search_btn";
    public static final String CLICK_FAVORITE_EDIT_BTN = "click_favorite_edit_btn";
    public static final String CLICK_FAVORITE_ARTICLE = "click_favorite_article";
    public static final String CLICK_FAVORITE_VIDEO = "click_favorite_video";
    public static final String CLICK_FAVORITE_SEARCH_BTN = "click_favorite_search_btn";
    public static final String CLICK_FAVORITE_ITEM = "click_favorite_item";
    public static final String CLICK_GO_TO_STAR = "click_go_to_star";
    public static final String CLICK_GO_TO_FEED_BACK = "click_go_to_feed_back";
    public static final String CLICK_SIGN_IN_BUTTON = "click_sign_in_button";
    public static final String CLICK_CHAT_TAB = "click_chat_tab";
    public static final String CLICK_CHAT_NOTIFICATION_SWITCH = "click_chat_notification_switch";
    /**
     * The left and right save-video tabs get separate keys, so the two clicks can be told apart.
     */
    public static final String CLICK_SAVE_VIDEO_LEFT_TAB = "click_save_video_left_tab";
    public static final String CLICK_SAVE_VIDEO_RIGHT_TAB = "click_save_video_right_tab";



}
