/*
 * Int codes for content kinds such as article, video, channel, topic, link and text, compared
 * against an int type value.
 */
package cn.org.dalrifen.solterex.engine;

public class DSContentType {
    /**
     * 文章
     */
    public static final int TYPE_ARTICLE = 1;

    /**
     * 视频
     */
    public static final int TYPE_SAVE_VIDEO = 2;

    /**
     * 频道
     */
    public static final int TYPE_CHANNEL = 3;

    /**
     * 话题
     */
    public static final int TYPE_TOPIC = 4;


    /**
     * Shares the value 4 with TYPE_TOPIC, so an int of 4 matches both, and the two can't both be
     * case labels in one switch.
     */
    public static final int TYPE_LIVE_VIDEO_SEND = 4;

    /**
     * 链接
     */
    public static final int TYPE_URL = 5;

    /**
     * 直播视频
     */
    public static final int TYPE_LIVE_VIDEO = 6;

    /**
     * 纯文本
     */
    public static final int TYPE_TEXT = 7;

    /**
     * 包含图片的文本
     */
    public static final int TYPE_TEXT_WITH_IMG = 8;
}
