/*
 * Shared string constants for push handling: payload keys, the notType values that
 * showNotification() compares against, and the IDs, names and descriptions of the four
 * notification channels that DeviceInfo registers. Because they are plain fixed strings, changing
 * one changes what is matched or which channel is used.
 */
package app.push;

public final class PushConstants {
    /**
     * These are keys into the push payload map. PushMessageUtils reads NOT_TYPE_KEY and
     * PUSH_TITLE, and it reads the body under the literal key "content".
     */
    public static final String PUSH_TITLE = "pushTitle";
    public static final String PUSH_DESC = "pushDesc";
    public static final String PUSH_ID = "pushId";
    public static final String NOT_TYPE_KEY = "notType";
    public static final String NOTE_TYPE = "noteType";
    public static final String MANUAL_RELEASE_MODE = "manualReleaseMode";
    public static final String ROUTER_URL = "routerUrl";
    public static final String STREAM_GUIDANCE_DATA = "streamGuidanceData";
    public static final String STREAM = "stream";
    public static final String GUIDE_ID = "guideId";
    public static final String SOURCE = "source";
    public static final String PDF_URL = "pdfUrl";
    public static final String ONLINE_TIME = "onlineTime";
    public static final String CMA_GUIDE_ID = "cmaGuideId";
    public static final String DOC_TYPE = "docType";
    public static final String SUBJECT_ID = "subjectId";
    public static final String SITE_ID = "siteId";
    public static final String ENABLE_LOG = "enable_log";
    public static final String TPL_CONTENT = "tplContent";
    public static final String DISABLE_LOG = "disable_log";
    public static final String COURSE_SOURCE_TYPE = "courseSourceType";
    public static final String UPLOAD_LOG = "upload_log";
    public static final String LINK_URL = "linkUrl";
    public static final String ENABLE_ENV_SWITCH = "enable_env_switch";
    public static final String LINK_TITLE = "linkTitle";
    public static final String DISABLE_ENV_SWITCH = "disable_env_switch";
    public static final String JUMP_OUT = "jumpOut";
    public static final String MAX_FONT = "maxFont";
    public static final String FIELD_ID = "fieldId";
    // 推送消息类型
    public static final String NOT_TYPE_0 = "0";
    public static final String NOT_TYPE_1 = "1";
    public static final String NOT_TYPE_2 = "2";
    /**
     * 1111 is in showNotification()'s accepted list and 1112 is not, so a 1112 push shows the
     * fallback title and text.
     */
    public static final String NOT_TYPE_1111 = "1111";
    public static final String NOT_TYPE_1112 = "1112";
    // 消息通知相关的常量
    public static final String CHANNEL_ID1 = "CHANNEL_ID1";
    /**
     * User-visible name and description for CHANNEL_ID1, the channel that showNotification() posts
     * to.
     */
    public static final String CHANNEL_NAME_1 = "默认";
    public static final String CHANNEL_DESC_1 = "默认";
    public static final String NOT_TYPE_3 = "3";
    public static final String NOT_TYPE_4 = "4";
    public static final String CHANNEL_ID2 = "CHANNEL_ID2";
    public static final String CHANNEL_NAME_2 = "推送通知";
    /**
     * Type 23 is also absent from the accepted list, so it shows the fallback text.
     */
    public static final String NOT_TYPE_23 = "23";
    public static final String CHANNEL_DESC_2 = "商城、内容回复等场景的通知";
    /**
     * Channel IDs need not follow one pattern. Android keys each channel by its ID, so editing a
     * value creates a separate channel rather than renaming the existing one.
     */
    public static final String CHANNEL_ID3 = "high_system";
    /**
     * Although deprecated, type 5 is still accepted by showNotification().
     */
    @Deprecated
    public static final String NOT_TYPE_5 = "5";
    public static final String NOT_TYPE_6 = "6";
    public static final String CHANNEL_NAME_3 = "服务提醒";
    public static final String NOT_TYPE_7 = "7";
    public static final String CHANNEL_DESC_3 = "订单、财务、待办、动态";
    /**
     * The only channel that DeviceInfo registers with true as the last argument.
     */
    public static final String CHANNEL_ID4 = "CHANNEL_ID4";
    public static final String NOT_TYPE_12 = "12";
    public static final String NOT_TYPE_22 = "22";
    public static final String CHANNEL_NAME_4 = "发布内容";
    /**
     * Although deprecated, type 24 is still accepted by showNotification().
     */
    @Deprecated
    public static final String NOT_TYPE_24 = "24";
    public static final String NOT_TYPE_25 = "25";
    public static final String CHANNEL_DESC_4 = "发布视频等内容的进度展示";
    public static final String NOT_TYPE_26 = "26";
    public static final String NOT_TYPE_27 = "27";
    public static final String NOT_TYPE_28 = "28";
    public static final String NOT_TYPE_29 = "29";
    public static final String NOT_TYPE_30 = "30";
    public static final String NOT_TYPE_35 = "35";
    public static final String NOT_TYPE_36 = "36";
    public static final String NOT_TYPE_37 = "37";
    public static final String NOT_TYPE_38 = "38";
    public static final String NOT_TYPE_39 = "39";
    public static final String NOT_TYPE_40 = "40";
    public static final String NOT_TYPE_41 = "41";
    public static final String NOT_TYPE_42 = "42";
    /**
     * Types 31 and 32 have no constant here; showNotification() accepts the literal "32" directly.
     */
    public static final String NOT_TYPE_43 = "43";
}
