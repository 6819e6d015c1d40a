package cn.org.dalrifen.solterex.home.channel;

/**
 * 首页CHANNEL通用和首页同步
 */

public interface IChannel {

    /**
     * 主页导航栏tab点击时回调（因为是tab点击，所以当前一定是选中状态）
     */
    void onHomeTabClick();

}
