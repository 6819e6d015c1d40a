package cn.org.dalrifen.solterex.home.player;

/**
 * 首页的播放器，因打开独立页压入后台
 * 后需要手动上传播放记录
 */
public interface IFeedPlayerHiddenListener {

    /**
     * 是否被隐藏了
     */
    void onHidden(boolean isHidden);
}
