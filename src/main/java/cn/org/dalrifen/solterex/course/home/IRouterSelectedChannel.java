package cn.org.dalrifen.solterex.course.home;

/**
 * Implemented by the course tab so an outside route can choose which channel is selected on entry.
 */
public interface IRouterSelectedChannel {

    /**
     * 外部路由进入课程Tab时，设置选中的频道
     * @param channelIndex 频道
     */
    void setRouterSelectedChannel(long channelIndex);
}
