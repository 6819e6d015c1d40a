/*
 * Integer codes from 1 to 5 for the entry point a share was started from, with no meaning comments
 * of their own.
 */
package cn.org.dalrifen.solterex.engine.constant.track;

/**
 * 分享入口
 **/
public class TrackShareEnter {
    public static final int RIGHT_TOP             = 1;
    public static final int BOTTOM                = 2;
    public static final int ARTICLE_END           = 3;
    public static final int OTHER                 = 4;
    public static final int RED_PACKAGE           = 5;

}
