package cn.org.dalrifen.solterex.home.channel.normal;

/**
 * 用来进行数据过滤
 */
public interface ChannelFilter {
    /**
     * 判断指定下标的频道是否可见
     */
    boolean isItemVisible(int index);
}
