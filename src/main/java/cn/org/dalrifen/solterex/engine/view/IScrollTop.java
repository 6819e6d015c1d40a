/*
 * One-method contract, carrying no state, that any view supporting this scroll can implement.
 */
package cn.org.dalrifen.solterex.engine.view;

/**
 * 滑动到顶部。
 */

public interface IScrollTop {
    void scrollToTop();
}
