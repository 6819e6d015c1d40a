/*
 * Holds one shared int constant, VIDEO_TYPE, equal to 2.
 */
package cn.org.dalrifen.solterex.ugc.video.detail;

public final class UgcVideoConstants {
    public static final int VIDEO_TYPE = 2;
}
