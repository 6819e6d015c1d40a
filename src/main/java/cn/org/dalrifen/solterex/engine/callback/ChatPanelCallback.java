/*
 * Callback from the chat bottom panel to its host: it inherits the hint-window toggles and adds
 * scroll-to-end and red-packet grant messages.
 */
package cn.org.dalrifen.solterex.engine.callback;

/**
 * The host of a studio chat's bottom panel.
 */
public interface ChatPanelCallback extends ChatHintListener {
    void onNeedScrollBottom();

    /**
     * Puts the message about a red packet (redId, redType) that the user handed out in the list.
     */
    void addGrantMessage(String redId, int redType);
}
