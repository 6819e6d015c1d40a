package cn.org.dalrifen.solterex.home.channel.normal;

/**
 * 判断 ChannelSelector 什么时候切换时，当前view被滚出屏幕，对它进行反馈的处理逻辑。
 *
 */
public interface ICheckChannelSelected {

    /**
     * 判断目前是否为可见的
     *
     * @param position 即将可见的位置
     * @return 是否可见
     */
    boolean isChannelSelected(int position);

}
