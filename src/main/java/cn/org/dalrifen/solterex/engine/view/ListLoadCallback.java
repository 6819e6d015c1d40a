/*
 * One-method contract that lets a refreshed list scroll back to its top.
 */
package cn.org.dalrifen.solterex.engine.view;

/**
 * A list page that can jump back to its first item after a refresh.
 */
public interface ListLoadCallback {
    void scrollToTop();
}
