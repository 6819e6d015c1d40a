/*
 * One callback so a presenter can return the list to its first item.
 */
package cn.org.dalrifen.solterex.engine.listener;

/**
 * A list page that can jump back to its first item after a refresh.
 */
public interface LoadMoreView {
    void scrollToTop();
}
