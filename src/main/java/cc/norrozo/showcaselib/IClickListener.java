/*
 * Callback contract with a single finish notification for click handling.
 */
package cc.norrozo.showcaselib;

/**
 * 点击事件
 */
public interface IClickListener {
    void finish();
}
