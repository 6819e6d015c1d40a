/*
 * Four distinct item type codes, 1 to 4, for the entries of the video list.
 */
package cn.org.dalrifen.solterex.engine.constant;

public class VideoContants {
    /**
     * 视频列表item类型
     */
    public static final int VIDEO_TYPE_SUBJECT = 1;
    public static final int VIDEO_TYPE_VIDEO = 2;
    public static final int VIDEO_TYPE_SERITES = 3;
    public static final int VIDEO_TYPE_TOPIC = 4;

}
