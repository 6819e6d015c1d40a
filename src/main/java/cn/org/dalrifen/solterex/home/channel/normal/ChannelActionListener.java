package cn.org.dalrifen.solterex.home.channel.normal;

/**
 * 频道UI事件监听接口
 */
public interface ChannelActionListener {

    /**
     * 频道事件发生时回调
     */
    void onAction();
}
