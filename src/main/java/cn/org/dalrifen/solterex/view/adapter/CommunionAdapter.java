/*
 * Binds chat message beans to one row layout, marking one row as a divider. dividerPos and
 * hasMsgList are set from outside and are read on every bind. A row gets the divider flag only
 * when both agree.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageBean;
import cn.org.dalrifen.solterex.engine.holder.CommunionHolder;

import java.util.List;

public class CommunionAdapter extends RecyclerView.Adapter<CommunionHolder>{
    public static final String COMMUNION_LONG_CLICK = "communion_long_click";
    public static final String COMMUNION_SINGLE_CLICK = "communion_single_click";
    private List<MessageBean> messages;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no divider shows until a real position is set.
     */
    private int dividerPos = -1;
    private boolean hasMsgList;


    public CommunionAdapter(List<MessageBean> messages) {
        this.messages = messages;
    }


    @Override
    public CommunionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is made once from the first parent's context and then reused for later
        // rows.
        if (inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new CommunionHolder(inflater.inflate(R.layout.frag_chat_left_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CommunionHolder holder, int position) {
        MessageBean messageBean = messages.get(position);
        // The divider flag needs the position match and hasMsgList together. With dividerPos 4 and
        // hasMsgList false, no row gets it.
        holder.bindMessage(messageBean, position == dividerPos && hasMsgList);
    }


    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Neither setter refreshes rows. Callers must notify the adapter for bound rows to change.
     */
    public void setDividerPos(int dividerPos) {
        this.dividerPos = dividerPos;
    }

    public void setHasMsgList(boolean hasMsgList) {
        this.hasMsgList = hasMsgList;
    }
}
