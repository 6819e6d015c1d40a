/*
 * Callbacks for the send-to-chat page: confirm the send, refresh the conversation list, and close
 * the page.
 */
package cn.org.dalrifen.solterex.engine.listener;

import cn.org.dalrifen.solterex.engine.view.IBaseView;

/**
 * The page choosing the conversation a shared item is sent to.
 */
public interface SendToChatView extends IBaseView {
    void showSendDialog();

    void notifyDataSetChanged();

    void finishActivity();
}
