/*
 * Single void callback with no arguments; a lambda can serve as implementation.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * 点击更多的回调
 */
public interface IMoreCallBack {
    void onMoreClick();
}
