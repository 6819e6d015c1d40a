package cn.org.dalrifen.solterex.article.detail;

public interface IScrollListener {
    /**
     * 监听滑动的距离
     *
     * @param dy 滑动的距离
     */
    void onScrolled(float dy);
}
