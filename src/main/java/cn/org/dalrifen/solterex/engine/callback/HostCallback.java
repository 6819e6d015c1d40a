/*
 * Callback the chat pages use to report back presses and pager position changes to the host that
 * holds them.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * The host of the pages of a studio chat.
 */
public interface HostCallback {
    /**
     * Back was pressed inside a page.
     */
    void onFragmentBackPressed();

    void onPagerChange(int position);
}
