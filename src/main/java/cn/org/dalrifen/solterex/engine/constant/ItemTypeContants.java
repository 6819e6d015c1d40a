/*
 * Integer codes grouped by the field or screen they describe: usage statistics, favourite item
 * types, channel ids, home feed items, cross-jump targets, content, home icons, splash ads,
 * sign-in and registration sources. Each group is its own code space, so equal numbers mean
 * different things in different groups. A value must be compared only against the group it came
 * from. Some groups line up with the home feed codes and others do not, as noted at those groups.
 */
package cn.org.dalrifen.solterex.engine.constant;

public class ItemTypeContants {
    /**
     * uses_stat_type
     */
    public static final int STATICS_ARTICEL = 0;
    public static final int STATICS_SAVE_VIDEO = 1;
    /**
     * The statistics codes skip 2, and STATICS_ARTICEL above is 0, which is also what an unset int
     * reads as.
     */
    public static final int STATICS_LIVING_SUBJECT = 3;
    public static final int STATICS_SAVE_SUBJECT = 4;
    public static final int STATICS_SAVE_SERIES = 5;

    /**
     * 收藏接口 item type
     */
    public static final int CLASS_SAVE_TYPE_VIDEO = 1;
    @Deprecated
    public static final int CLASS_SAVE_TYPE_TOPIC = 3;
    public static final int CLASS_SAVE_TYPE_SUBJECT = 10;
    public static final int CLASS_SAVE_TYPE_URL = 14;
    /**
     * Declared out of numeric order: 17, then 16, then 15.
     */
    public static final int CLASS_SAVE_TYPE_RECOMMEND_SERIES = 17;
    public static final int CLASS_SAVE_TYPE_RECOMMEND_TOPIC = 16;
    public static final int CLASS_SAVE_TYPE_MINI_PROGRAM = 15;

    /**
     * 频道ID
     */
    public static final int CHANNEL_ID_ATTENTION = -2;

    public static final int RECOMMEND_FOCUS_ID = -1;


    /**
     * 首页 item
     */
    public static final int HOME_FEED_TYPE_ARTICLE = 3;
    public static final int HOME_FEED_TYPE_VIDEO = 2;
    public static final int HOME_FEED_TYPE_SERIES = 13;//系列课
    public static final int HOME_FEED_TYPE_TOPIC = 5;//专题课
    public static final int HOME_FEED_TYPE_VIDEO_TOPIC = 8;//视频专题
    public static final int HOME_FEED_TYPE_MARKET = 4;//市场
    public static final int HOME_FEED_TYPE_SUBJECT = 7;//直播
    public static final int HOME_FEED_TYPE_CHANNEL = 6;
    public static final int HOME_FEED_TYPE_URL = 1;
    public static final int HOME_FEED_TYPE_SURVEY = 30;
    public static final int HOME_FEED_TYPE_COUPON = 20;//优惠券
    public static final int HOME_FEED_TYPE_MAIL = 14;//图文页
    public static final int HOME_FEED_TYPE_MINI_PROGRAM = 21;//小程序
    public static final int HOME_FEED_TYPE_BUSINESS_URL = 31;
    public static final int HOME_FEED_TYPE_STUDIO = 36;//圆桌
    public static final int HOME_FEED_TYPE_GUID = 35;//推荐阅读
    public static final int HOME_FEED_TYPE_GUID_MAIN = 39;//诊疗指南
    public static final int HOME_FEED_TYPE_GUID_DETAIL = 40;//诊疗推荐阅读
    public static final int HOME_FEED_TYPE_DRUG_MAIN = 37;//药学推荐阅读
    public static final int HOME_FEED_TYPE_DRUG_DETAIL = 38;//药学
    public static final int HOME_FEED_TYPE_FORMULA = 41;//制剂方案列表
    public static final int HOME_FEED_TYPE_FORMULA_DETAIL = 42;//制剂方案详情
    public static final int HOME_FEED_TYPE_RECOMMEND_COLUMN = 43; //大咖陪聊
    public static final int HOME_FEED_TYPE_COLUMN_CHOSEN = 45;       //精选专栏
    public static final int HOME_FEED_TYPE_GOOD_COURSE = 46; //好课推荐
    public static final int HOME_FEED_TYPE_CHANNEL_CHOSEN = 47;      //频道精选
    public static final int HOME_FEED_TYPE_CHOSEN_LIVE = 48; //精选直播
    public static final int HOME_FEED_TYPE_GUC_VIDEO = 49; //精选短视频
    /**
     * Shares 43 with HOME_FEED_TYPE_RECOMMEND_COLUMN, so one switch over feed types cannot list
     * both as case labels, and an item carrying 43 equals both constants.
     */
    public static final int FEED_TYPE_TOPIC = 43; //UGC大活动赛程
    public static final int HOME_FEED_TYPE_UGC_ACTIVITY_TAG = 50; //UGC活动标签组
    /**
     * 我的公益列表
     */
    public static final int HOME_DIALOG_TYPE_MY_EQUITY = 51;

    /**
     * Same value as HOME_FEED_TYPE_MARKET, 4.
     */
    public static final int MARKET = 4;



    /**
     * 公益步数互跳
     */
    public static final int LOOP_COUPON = 20;
    /**
     * Every LOOP code equals the home feed code of the same item, e.g. LOOP_GUIDE 39 equals
     * HOME_FEED_TYPE_GUID_MAIN and LOOP_DRUG 37 equals HOME_FEED_TYPE_DRUG_MAIN, so a feed type
     * can be passed through unchanged.
     */
    public static final int LOOP_MAIL = 14;
    public static final int LOOP_SURVEY = 30;
    public static final int LOOP_MINI_PROGRAM = 21;
    public static final int LOOP_BUSINESS_URL = 31;
    public static final int LOOP_STUDIO = 36;
    public static final int LOOP_GUIDE = 39;
    public static final int LOOP_GUIDE_DETAIL = 40;
    public static final int LOOP_DRUG = 37;
    public static final int LOOP_DRUG_DETAIL = 38;
    public static final int LOOP_FORMULA = 41;
    public static final int LOOP_FORMULA_DETAIL = 42;

    public static final int TYPE_TO_MINI_PROGRAM = 21;
    /**
     * TYPE_RANK_WEEK and TYPE_STUDIO are both 36, so one switch can list only one of them; this
     * group also numbers items differently from the feed, e.g. TYPE_ARTICLE is 1 against
     * HOME_FEED_TYPE_ARTICLE 3, and TYPE_URL is 5 against HOME_FEED_TYPE_URL 1.
     */
    public static final int TYPE_RANK_WEEK = 36;
    public static final int TYPE_RANK_MONTH = 37;
    public static final int TYPE_URL = 5;
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_STUDIO = 36;
    public static final int TYPE_CHANNEL = 3;
    public static final int TYPE_GUIDE = 35;
    public static final int TYPE_SIGN = 28;
    public static final int TYPE_TASK = 29;
    public static final int TYPE_SUBJECT = 7;
    public static final int TYPE_SPECIAL_TOPIC = 32;

    public static final int TYPE_COUPON = 20;

    /**
     * 专题职位
     */
    public static final int AUTH_TYPE_SUBJECT = 3;

    /**
     * 类型
     */
    public static final int CONTENT_TYPE_DRUG = 39;
    public static final int CONTENT_TYPE_FORMULA = 40;
    public static final int CONTENT_TYPE_AUTH = 41;
    public static final int CONTENT_TYPE_TRAINING_CAMP = 301;//集团课程
    public static final int CONTENT_TYPE_ALBUM = 302;//专辑

    /**
     * index icon Type
     */
    public static final int HOME_ICON_TYPE_PAGE = 0;
    public static final int HOME_ICON_TYPE_MINIPROGRAM = 1;
    public static final int HOME_ICON_TYPE_URL = 2;

    /* * index icon Content_Type
     */
    public static final int HOME_ICON_CONTENT_TYPE_VIDEO_TOPIC = 1;
    public static final int HOME_ICON_CONTENT_TYPE_TODAY_LIVE = 2;
    public static final int HOME_ICON_CONTENT_TYPE_SERIES = 3;
    public static final int HOME_ICON_CONTENT_TYPE_COLLEGE = 4;
    public static final int HOME_ICON_CONTENT_TYPE_MY_SURVEY = 5;
    public static final int HOME_ICON_CONTENT_TYPE_MISSION = 6;
    public static final int HOME_ICON_CONTENT_TYPE_EXAM = 7;
    public static final int HOME_ICON_CONTENT_TYPE_MEDICINE_MEETING = 8;
    /**
     * Drug is 36 here, 39 as CONTENT_TYPE_DRUG and 37 as HOME_FEED_TYPE_DRUG_MAIN, so values must
     * be mapped, not copied, between these groups.
     */
    public static final int HOME_ICON_CONTENT_TYPE_DRUG = 36;
    /**
     * Declared out of order: formula 38 comes before clinical guide 37.
     */
    public static final int HOME_ICON_CONTENT_TYPE_DRUG_FORMULA = 38;
    public static final int HOME_ICON_CONTENT_TYPE_CLINICAL_GUIDE = 37;
    /**
     * An int field left unset reads as 0 and so selects this entry.
     */
    public static final int HOME_ICON_CONTENT_TYPE_COLUMN_READ = 0; //栏目主页

    /**
     * splash ad type
     */
    public static final int SPLASH_AD_TYPE_URL = 1;
    public static final int SPLASH_AD_TYPE_VIDEO = 2;
    public static final int SPLASH_AD_TYPE_ARTICLE = 3;
    public static final int SPLASH_AD_TYPE_EXAM = 4;
    public static final int SPLASH_AD_TYPE_TOPIC = 5;
    /**
     * Splash codes match the home feed codes for URL 1, video 2, article 3, topic 5, subject 7,
     * video topic 8 and series 13; studio, however, is 6 here against HOME_FEED_TYPE_STUDIO 36,
     * and 4 means exam here but market in the feed.
     */
    public static final int SPLASH_AD_TYPE_STUDIO = 6;
    public static final int SPLASH_AD_TYPE_SUBJECT = 7;
    public static final int SPLASH_AD_TYPE_VIDEO_TOPIC = 8;
    public static final int SPLASH_AD_TYPE_STUDY_RANK = 9;
    public static final int SPLASH_AD_TYPE_SERIES = 13;

    /**
     * 签到 type--
     */
    public static final int SIGN_TYPE_COUPON = 35;

    /**
     * 注册
     * <p>
     * 注册选择标签的来源
     * <p>从注册进入</p>
     * <p>从科室重新选择进入</p>
     * <p>从首页推荐进入</p>
     */
    public static final int REGISTER_SELECT_FROM_NORMAL = 0;
    /**
     * Registration sources are 0, 2 and 100, in the order the comment above lists them; 1 is not
     * used.
     */
    public static final int REGISTER_SELECT_FROM_DEPARTMENT_RESELECT = 2;
    public static final int REGISTER_SELECT_FROM_HOME = 100;

    /**
     * 默认的url
     */
    public static final int DEFAULT_URL = 1111;


}
