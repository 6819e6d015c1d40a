/*
 * Callbacks for the chat search page: refresh the results, confirm the send in a dialog, and close
 * this page or also the page that opened it.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.view.IBaseView;

/**
 * The chat search page, which can also send a shared item to the chosen contact.
 */
public interface ChatSearchView extends IBaseView {
    void showSendDialog();

    void notifyDataSetChanged();

    void finishActivity();

    /**
     * Also closes the page that opened the search.
     */
    void finishFrontActivity();
}
