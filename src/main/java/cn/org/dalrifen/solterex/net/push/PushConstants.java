/*
 * Holds the keys read from push payload maps, the id, name and description of four notification
 * channels, and the notType codes that PushCommonAction compares. Every value is a String and
 * codes are compared with equals, so "0" matches only the exact text "0".
 */
package cn.org.dalrifen.solterex.net.push;

/**
 * 说明：推送常量
 */
public final class PushConstants {
    /**
     * These are field names inside a payload map; PUSH_TITLE supplies a listed notification's
     * title, while its text comes from the literal key content, which has no constant here.
     */
    public final static String PUSH_ID = "pushId";
    public final static String PUSH_TITLE = "pushTitle";
    public final static String TPL_CONTENT = "tplContent";
    public final static String PUSH_DESC = "pushDesc";

    public final static String DOC_TYPE = "docType";
    public final static String PUSH_ROUTER_URL = "routerUrl";

    /**
     * Android payloads carry their type code under notType; the iOS key below differs by one
     * letter, so using the wrong key leaves the code unread.
     */
    public final static String PUSH_CONTENT_TYPE = "notType";
    public final static String PUSH_CONTENT_TYPE_IOS = "noteType";

    /**
     * Each channel is made of an id, a display name and a description; PushCommonAction passes
     * only PUSH_CHANNEL_ID1 to the notification builder.
     */
    public final static String PUSH_CHANNEL_ID1 = "CHANNEL_ID1";//默认
    public final static String PUSH_CHANNEL_NAME1 = "默认";
    public final static String PUSH_CHANNEL_DESCRIPTION1 = "默认";

    public final static String PUSH_CHANNEL_ID2 = "CHANNEL_ID2";
    public final static String PUSH_CHANNEL_NAME2 = "推送通知";
    public final static String PUSH_CHANNEL_DESCRIPTION2 = "商城、内容回复等场景的通知";

    public final static String PUSH_CHANNEL_ID3 = "high_system";
    public final static String PUSH_CHANNEL_NAME3 = "服务提醒";
    public final static String PUSH_CHANNEL_DESCRIPTION3 = "订单、财务、待办、动态";

    public final static String PUSH_CHANNEL_ID4 = "CHANNEL_ID4";
    public final static String PUSH_CHANNEL_NAME4 = "发布内容";
    public final static String PUSH_CHANNEL_DESCRIPTION4 = "发布视频等内容的进度展示";

    /**
     * Type codes start here; OPEN_APP_COUPON_LIST is not in PushCommonAction's list, so a "23"
     * payload gets the placeholder title and text.
     */
    public final static String DEFAULT_URL = "1111";    //手机应用内部自己跳转路由
    public final static String OPEN_APP_COUPON_LIST = "23";    //优惠券列表
    public final static String OPEN_APP_SERIESR = "39";    //相关系列
    public final static String MSG_INTERACT = "27";    //-消息推送：互动
    public final static String MSG_MAIL = "26";    //-消息推送：邮件|私信
    public final static String MSG_TASK = "29";    //-消息推送：定时任务
    public final static String MSG_SIGN = "28";    //-消息推送：签约
    public final static String PUSH_SURVEY = "30";    //-消息推送：问卷推送
    public static final String PUSH_DRUG = "40";         //-消息推送：用药

    /**
     * The deprecated codes "24" and, further down, "5" are still matched by PushCommonAction, so
     * their notifications keep the payload's title and content.
     */
    @Deprecated
    public static final String COLUMN_READING = "24";    //专栏推送
    public static final String MEDICINE_MEETING = "25";    //线上会议推送

    public final static String NEWS = "0";    //文章推送
    public final static String VIDEO = "1";    //视频推送
    public final static String URL = "2";    //页面推送

    @Deprecated
    public final static String SEND_GOOD_NOTIFY = "5";    //弹窗提醒,跳转至cmaGuideId 指南推送

    public static final String PUSH_GUIDE = "41";         //-消息推送：指南
    public final static String SUBJECT = "7";    //专题推送
    public static final String PUSH_FORMULA = "42";         //-消息推送：处方
    public static final String PUSH_FORMULA_DETAIL = "43";         //-消息推送：处方-处方详情
    public static final String PUSH_COUPON = "35";         //-消息推送：优惠券发放/到期提醒
    public static final String PUSH_INVITE_FRIEND = "36";         //-消息推送：邀请得红包
    public static final String SMS_DRUG_INSTRUCTION = "37";
    public static final String SMS_GUIDE_INSTRUCTION = "38";
    public static final String REPLY_SAVE_VIDEO = "12";    //收藏回复-视频推送 视频推送
    public static final String REPLY_ARTICLE = "6";    //文章回复推送 文章推送

    public static final String PUSH_COUPON_RECEIVE = "22";         //医生认证推送优惠券
    public static final String AUTH_SUCCESS = "3";         //认证成功
    public static final String AUTH_FAIL = "4";         //认证失败

    /**
     * Further payload field names; these are keys, not type codes.
     */
    public final static String GUIDE_ID = "guideId";
    public final static String SUBJECT_ID = "subjectId";
    public static final String CMA_GUIDE_ID = "cmaGuideId";
    public static final String SITE_ID = "siteId";
    public static final String FIELDID = "fieldId";
    public static final String MAX_FONT = "maxFont";
    public static final String PDF_URL = "pdfUrl";
    public static final String JUMPOUT = "jumpOut";
    public static final String LINKTITLE = "linkTitle";
    public static final String LINKURL = "linkUrl";
    public static final String COURSE_SOURCE_TYPE = "courseSourceType";
    public final static String SOURCE = "source";    //视频来源
    public static final String RELEASE_MODE = "manualReleaseMode";    //手动开播或者自动开播
    public final static String ONLINE_TIME = "onlineTime";
    public static final String OPEN_APP_STREAM_GUIDANCE_DATA = "streamGuidanceData";
    public static final String OPEN_APP_STREAM_GUIDANCE_DATA_SENSOR = "stream";
    /**
     * OPEN_HOME_TAB looks like the numeric codes above but is not in PushCommonAction's list, so
     * it gets placeholder text.
     */
    public static final String OPEN_HOME_TAB = "1112"; //打开首页，有Tab则选择到Tab
    /**
     * These last five are word values rather than numbers, so they cannot match any numeric code,
     * and none of them is in PushCommonAction's list.
     */
    public static final String SEND_LOG = "upload_log"; //日志上传
    public static final String OPEN_LOG_COLLECT = "enable_log"; //开启日志搜集
    public static final String STOP_LOG_COLLECT = "disable_log"; //关闭日志搜集
    public static final String ENABLE_ENV_SWITCH = "enable_env_switch"; //开启域名环境开关
    public static final String DISABLE_ENV_SWITCH = "disable_env_switch"; //关闭域名环境开关
}
