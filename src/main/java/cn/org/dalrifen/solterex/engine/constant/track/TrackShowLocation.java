/*
 * Integer codes for where a carousel widget is shown. HOME_RIGHT_TOP_SIGN is -1 and lies outside
 * the 1 to 8 run that the other locations use.
 */
package cn.org.dalrifen.solterex.engine.constant.track;

/**
 * 挂件轮播的展示位置
 **/
public class TrackShowLocation {
    public static final int HOME_RIGHT_TOP_SIGN = -1;//首页右上角展示入口
    public static final int READ = 1;//文章
    public static final int LIVE = 2;//直播
    public static final int COURSE = 3;//课程
    public static final int CHARGE_SERIES_COURSE = 4;//付费系列课
    public static final int CHARGE_SINGLE_COURSE = 5;//付费单课
    public static final int FREE_COURSE = 6;//免费课程
    public static final int MALL = 7;//商城
    public static final int HOME_DIALOG = 8;//首页弹框
}
