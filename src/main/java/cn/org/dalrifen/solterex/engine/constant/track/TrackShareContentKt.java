/*
 * Integer codes for how content is shared: 0 for a normal share and 1 for a poster share.
 */
package cn.org.dalrifen.solterex.engine.constant.track;

public final class TrackShareContentKt {
    //普通分享
    public static final int SHARE_TYPE_NORMAL = 0;
    //海报分享
    public static final int SHARE_TYPE_POSTER = 1;
}
