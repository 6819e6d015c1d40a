package cn.org.dalrifen.solterex.component.badge;

/**
 * 总未读监听回调
 */
public interface BadgeCountListener {

    /**
     * 未读数量变化回调
     * @param totalUnReadCount 总未读
     */
    void onCountChanged(int totalUnReadCount);

}
