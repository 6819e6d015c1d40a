/*
 * Integer codes for the type of tracked content. The values are not contiguous: no constant takes
 * 9 or any value from 25 to 34, and GUIDE sits at 35. A new type must not reuse a taken value,
 * because two constants with the same number could not be told apart once reported.
 */
package cn.org.dalrifen.solterex.engine.constant.track;

/**
 * 内容类型
 **/
public class TrackContentType {
    public static final int LINK                = 1;//外链
    public static final int VIDEO               = 2;//视频
    public static final int ARTICLE             = 3;//文章
    public static final int ACTIVITY            = 4;//活动
    public static final int SPECIAL_TOPIC       = 5;//专题
    public static final int CHANNEL             = 6;//栏目
    public static final int SUBJECT             = 7;//期刊
    public static final int VIDEO_TOPIC         = 8;//视频专题
    public static final int REDEEM              = 10;//兑换
    public static final int ADS                 = 11;//广告
    public static final int GROUPING            = 12;//拼团
    public static final int SERIES              = 13;//系列课
    public static final int OTHER               = 14;//其他
    public static final int BUSSINESS_ZONE      = 15;//商机
    public static final int KSBD                = 16;//快速布点
    public static final int STUDIO_HOME         = 17;//直播间
    public static final int RESEARCH            = 18;//课题
    public static final int YI_MI_MALL          = 19;//商城
    public static final int LEARNING_DURATION   = 20;//学时
    public static final int MINI_PROGRAM        = 21;//小程序
    public static final int COUPON              = 22;//讲堂优惠券
    public static final int MEDICINE_MEETING    = 23;//药会
    public static final int RED_PACKAGE         = 24;//红包
    public static final int GUIDE               = 35;//招募
}
