/*
 * Holds string constants naming events. Most are in group.action form, where the group is a
 * lowercase prefix such as common, ui, course, live or user and the action is camel case. Each
 * Java name is built from its value by turning the dot into an underscore and the camel case into
 * upper snake case, for example UI_SELECTED_HOME_TAB for ui.selectedHomeTab. INSTANCE is created
 * once in the static initializer, and the class holds no other state.
 */
package app.flutter;

import org.jetbrains.annotations.NotNull;

public final class EventNames {
    @NotNull
    public static final String COMMON_INIT = "common.init";
    @NotNull
    public static final String UI_CLOSE_CHANNEL_DIRECT_DIALOG = "ui.closeChannelDirectDialog";
    @NotNull
    public static final String UI_SELECTED_CHANNEL = "ui.selectedChannel";
    @NotNull
    public static final String UI_SELECTED_HOME_TAB = "ui.selectedHomeTab";
    @NotNull
    public static final String UI_REFRESH = "ui.refresh";
    @NotNull
    public static final String COURSE_ENTER_UPDATE = "course.enterUpdate";
    @NotNull
    public static final String COURSE_NOTE_INFO = "course.noteInfo";
    @NotNull
    public static final String COURSE_NOTE_COURSE_INFO = "course.noteCourseInfo";
    @NotNull
    public static final String COURSE_NOTE_CATALOG_INFO = "course.noteCatalogInfo";
    @NotNull
    public static final String KSBD_QUESTION_ROUTER = "ksbd.questionRouter";
    /**
     * DOWNLOAD_NUM and DOWNLOAD_PROGRESS begin the download group, which continues further down
     * with DOWNLOAD_LOAD_MAIN.
     */
    @NotNull
    public static final String DOWNLOAD_NUM = "download.num";
    @NotNull
    public static final String DOWNLOAD_PROGRESS = "download.progress";
    @NotNull
    public static final String UI_PAGE_SHOW = "ui.pageShow";
    @NotNull
    public static final String UI_PAGE_HIDE = "ui.pageHide";
    @NotNull
    public static final String UI_HOME_ATTENTION_DOT = "ui.homeAttentionDot";
    @NotNull
    public static final String MSG_UNREAD_NUM = "msg.unreadNum";
    @NotNull
    public static final String UGC_PUBLISH_VIDEO_PROGRESS = "ugc.publishVideoProgress";
    @NotNull
    public static final String ARTICLE_INTERACTION_COMPONENT = "article.interactionComponent";
    /**
     * TX_LICENCE_READY and TX_IS_LICENCE_READY differ only by the is prefix in their values, so
     * they are distinct strings and cannot stand in for each other.
     */
    @NotNull
    public static final String TX_LICENCE_READY = "tx.licenceReady";
    @NotNull
    public static final String TX_IS_LICENCE_READY = "tx.isLicenceReady";
    @NotNull
    public static final String COMMON_ROUTER = "common.router";
    @NotNull
    public static final String H5_JUMP = "h5.jump";
    @NotNull
    public static final String RANK_POSTER = "rank.poster";
    @NotNull
    public static final String COMMON_CLOSE_PAGE = "common.closePage";
    @NotNull
    public static final String CONTENT_SHOW_LIMIT = "content.showLimit";
    @NotNull
    public static final String COMMON_SHARE = "common.share";
    @NotNull
    public static final String GUIDE_LOAD_HISTORY = "guide.loadHistory";
    @NotNull
    public static final String GUIDE_DELETE_HISTORY = "guide.deleteHistory";
    @NotNull
    public static final String SENSOR_TRACK = "sensor.track";
    @NotNull
    public static final String SENSOR_START = "sensor.start";
    @NotNull
    public static final String SENSOR_END = "sensor.end";
    @NotNull
    public static final String FORMULA_SAVE_HISTORY = "formula.saveHistory";
    @NotNull
    public static final String USER_BIND_WX = "user.bindWx";
    @NotNull
    public static final String USER_WX_LOGIN = "user.wxLogin";
    @NotNull
    public static final String ROUTER_TO_WX_SCAN = "router.toWxScan";
    @NotNull
    public static final String COMMON_UPDATE_DOWNLOAD = "common.updateDownload";
    @NotNull
    public static final String COMMON_CHECK_UPDATE = "common.checkUpdate";
    @NotNull
    public static final String COMMON_CHECK_LOGIN = "common.checkLogin";
    @NotNull
    public static final String COMMON_UPGRADE = "common.upgrade";
    @NotNull
    public static final String ANDROID_AI_SELECT_FILE = "android.aiSelectFile";
    @NotNull
    public static final String COURSE_LAN_DOWNLOAD = "course.lanDownload";
    @NotNull
    public static final String SYSTEM_IS_NOTICE_ENABLE = "system.isNoticeEnable";
    @NotNull
    public static final String SYSTEM_OPEN_NOTICE = "system.openNotice";
    @NotNull
    public static final String FLASH_EVENT = "flash.event";
    @NotNull
    public static final String SETTING_CENTER_STATE = "setting.centerState";
    @NotNull
    public static final String SETTING_TOGGLE_PRIVACY_AUTHORIZE = "setting.togglePrivacyAuthorize";
    @NotNull
    public static final String SETTING_PERSONALIZED_RECOMMEND = "setting.personalizedRecommend";
    /**
     * These three complete the download group; COURSE_LAN_DOWNLOAD, though it mentions download,
     * belongs to the course group by its prefix.
     */
    @NotNull
    public static final String DOWNLOAD_LOAD_MAIN = "download.loadMain";
    @NotNull
    public static final String DOWNLOAD_DELETE_SERIES = "download.deleteSeries";
    @NotNull
    public static final String DOWNLOAD_OPERATE = "download.operate";
    @NotNull
    public static final String COMMON_LOGIN_SUCCESS = "common.loginSuccess";
    @NotNull
    public static final String USER_CANCEL_ACCOUNT_SUCCESS = "user.cancelAccountSuccess";
    @NotNull
    public static final String USER_BACK_HOME_AFTER_CANCEL = "user.backHomeAfterCancel";
    @NotNull
    public static final String USER_SYNC_MEMBER_INFO = "user.syncMemberInfo";
    /**
     * The group part of this value is camel case, articleColumn, unlike the single lowercase word
     * used by every other grouped value.
     */
    @NotNull
    public static final String ARTICLE_COLUMN_FOCUS = "articleColumn.focus";
    @NotNull
    public static final String ANDROID_AGREEMENT = "android.agreement";
    /**
     * The live group runs from here to LIVE_STUDIO_INFO, with COURSE_LABEL and COURSE_ENTER_SHOW
     * placed between its entries.
     */
    @NotNull
    public static final String LIVE_STUDIO_FOCUS = "live.studioFocus";
    @NotNull
    public static final String LIVE_SYNC_FEE = "live.syncFee";
    @NotNull
    public static final String LIVE_SYNC_INFO = "live.syncInfo";
    @NotNull
    public static final String LIVE_SYNC_CHANNEL_LIST = "live.syncChannelList";
    @NotNull
    public static final String LIVE_SYNC_MASTER_DETAIL = "live.syncMasterDetail";
    @NotNull
    public static final String LIVE_SYNC_SELECT_MASTER = "live.syncSelectMaster";
    @NotNull
    public static final String LIVE_SYNC_MEMBER = "live.syncMember";
    @NotNull
    public static final String LIVE_INFO = "live.info";
    @NotNull
    public static final String LIVE_SYNC_MASTER_DEPARTMENT = "live.syncMasterDepartment";
    @NotNull
    public static final String LIVE_SYNC_MASTER_HOSPITAL = "live.syncMasterHospital";
    @NotNull
    public static final String COURSE_LABEL = "course.label";
    @NotNull
    public static final String COURSE_ENTER_SHOW = "course.enterShow";
    @NotNull
    public static final String LIVE_STUDIO_INFO = "live.studioInfo";
    @NotNull
    public static final String UGC_FOCUS = "ugc.focus";
    @NotNull
    public static final String USER_SIGNED_IN = "user.signedIn";
    @NotNull
    public static final String USER_SYNC_INFO = "user.syncInfo";
    @NotNull
    public static final String USER_BALANCE = "user.balance";
    @NotNull
    public static final String TASK_REFRESH_TASK_CENTER_YIMI = "task.refreshTaskCenterYimi";
    /**
     * IS_TEST, USER and MEMBER have no group prefix and no dot, so they break the group.action
     * pattern. Their values are the lowercase camel form of their names.
     */
    @NotNull
    public static final String IS_TEST = "isTest";
    @NotNull
    public static final String USER = "user";
    @NotNull
    public static final String MEMBER = "member";
    /**
     * INSTANCE is the one object this class creates itself; because no constructor is declared,
     * Java supplies a public no-argument one.
     */
    @NotNull
    public static final EventNames INSTANCE;

    static {
        // The static block runs once, when the class is initialized; the string constants need no
        // such step because they are compile-time constants.
        EventNames eventNames = new EventNames();
        INSTANCE = eventNames;
    }
}
