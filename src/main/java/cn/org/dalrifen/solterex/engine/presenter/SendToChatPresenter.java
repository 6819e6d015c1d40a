/*
 * Contract of the send-to-chat screen: fetchData loads conversations from the server and
 * getConversationsFromDB loads them from the local database, both into the adapter, and one send
 * method delivers the shared content or a text.
 */
package cn.org.dalrifen.solterex.engine.presenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;

/**
 * Lists the user's conversations and sends a shared item or text to the chosen one.
 */
public interface SendToChatPresenter extends IBasePresenter {
    void fetchData();

    void getConversationsFromDB();

    RecyclerView.Adapter initAdapter();

    /**
     * keepOpen keeps the page open after sending.
     */
    void sendContentMessage(SendCustomMsgEvent event, boolean keepOpen);

    void sendTextMessage(String text);

    List<MessageBean> getDatas();
}
