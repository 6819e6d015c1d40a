package cn.org.dalrifen.solterex.engine.presenter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;

/**
 * Searches the user's conversations and sends a shared item or text to the chosen one.
 */
public interface SearchChatPresenter extends IBasePresenter {
    /**
     * Contract of the conversation search screen: fetchData lists the conversations that match a
     * keyword in the adapter, and a send method then delivers shared content or text to the chosen
     * one.
     */
    void fetchData(String keyword);

    RecyclerView.Adapter initAdapter();

    /**
     * keepPage keeps the search open after sending.
     */
    void sendContentMessage(SendCustomMsgEvent event, boolean keepPage);

    void sendTextMessage(String text);

    List<MessageBean> getDatas();
}
