/*
 * Integer codes for the label shown on a piece of tracked content; the values run from 1 to 8, so
 * no label is coded as 1 rather than 0.
 */
package cn.org.dalrifen.solterex.engine.constant.track;

/**
 * 内容标签
 **/
public class TrackContentLabel {
    public static final int NO_LABEL        = 1;//无标签
    public static final int RECOMMEND       = 2;//推荐
    public static final int TOPPING         = 3;//置顶
    public static final int VIDEO           = 4;//视频
    public static final int CHANNEL         = 5;//栏目
    public static final int LIVING          = 6;//直播
    public static final int HOT             = 7;//热文
    public static final int PROMOTION       = 8;//推广
}
