/*
 * Holds one private static long constant, which can be read only inside this class.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * 分享小新icon
 */
public final class ShareIconBeanKt {
    private static final long SMALL_PLAY_NEW_ICON_LAST_TIME_STAMP = 1740067200000L;
}
