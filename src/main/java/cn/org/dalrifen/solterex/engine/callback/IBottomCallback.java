/*
 * Single void, no-argument method; implementers decide how scrolling happens.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * 需要滚动到底部时的回调
 */
public interface IBottomCallback {
    void onNeedScrollBottom();
}
