/*
 * Integer codes for user missions, the tasks that each constant's comment names, such as
 * registering, real-name verification, sharing, commenting, reading or binding a phone number. The
 * values are plain public static finals with no behaviour attached, so callers compare them
 * directly against mission type numbers.
 */
package cn.org.dalrifen.solterex.engine.constant;

/**
 * Codes run from 1 to 27 with 4, 5, 9 and 20 unused; each value is distinct, so all of them can be
 * case labels in one switch, but they do not form a dense range for array indexing.
 */
public class MissionConstants {
    /**
     * 注册医生
     */
    public static final int MISSION_TYPE_REGISTER = 1;

    /**
     * 进入完善页
     */
    public static final int MISSION_TYPE_COMPLETE = 2;

    /**
     * 实名认证
     */
    public static final int MISSION_TYPE_REAL_NAME = 3;

    /**
     * 支持视频
     */
    public static final int MISSION_TYPE_SUPPORT_VIDEO = 6;

    /**
     * 分享文章
     */
    public static final int MISSION_TYPE_SHARE_ARTICLE = 7;

    /**
     * 分享视频
     */
    public static final int MISSION_TYPE_SHARE_VIDEO = 8;

    /**
     * 打赏文章
     */
    public static final int MISSION_TYPE_REWARD_ARTICLE = 10;

    /**
     * 分享海报
     */
    public static final int MISSION_TYPE_SHARE_POSTER = 11;

    /**
     * 分享专题
     */
    public static final int MISSION_TYPE_SHARE_TOPIC = 12;

    /**
     * 评论文章
     */
    public static final int MISSION_TYPE_COMMENT_ARTICLE = 13;

    /**
     * 签到直播间
     */
    public static final int MISSION_TYPE_FIRST_SIGN_LIVE = 14;

    /**
     * 关注圆桌
     */
    public static final int MISSION_TYPE_FIRST_ATTENTION_STUDIO = 15;

    /**
     * 阅读文章
     */
    public static final int MISSION_TYPE_FIRST_READ_ARTICLE = 16;

    /**
     * 观看课程
     */
    public static final int MISSION_TYPE_FIRST_WATCH_COURSE = 17;

    /**
     * 分享系列课
     */
    public static final int MISSION_TYPE_SHARE_SERIES = 18;

    /**
     * 评价系列课
     */
    public static final int MISSION_TYPE_EVALUATE_SERIES = 19;

    /**
     * 绑定手机号
     */
    public static final int MISSION_TYPE_BIND_PHONE_NUMBER = 21;

    /**
     * 首次关注专栏、作者
     */
    public static final int MISSION_TYPE_FIRST_FOCUS_COLUMN = 22;

    /**
     * 阅读一篇药品说明书
     */
    public static final int MISSION_TYPE_DRUG_INSTRUCTION = 23;

    /**
     * 阅读一篇中华医学会杂志指南
     */
    public static final int MISSION_TYPE_GUIDE_ZHYXH_HTML = 24;

    /**
     * 阅读一篇临床诊疗指南PDF
     */
    public static final int MISSION_TYPE_GUIDE_PDF = 25;

    /**
     * 免费课程转发好友
     */
    public static final int MISSION_TYPE_COURSE_SHARE_LOCK = 26;

    /**
     * 转发UGC视频
     */
    public static final int MISSION_TYPE_SHARE_UGC_VIDEO = 27;
}
