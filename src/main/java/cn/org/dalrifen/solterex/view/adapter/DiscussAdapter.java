/*
 * Binds discussion messages to DiscussVH rows and manages one-shot and recycle-time animations. A
 * position set through setAnimPosition plays its animation once, on the next bind of that row.
 * When a row is recycled, its running animation is either cleared or stopped. showAvatar and
 * showAction are handed to each holder when it is created, not when it is bound.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.holder.DiscussVH;

import java.util.List;

public class DiscussAdapter extends RecyclerView.Adapter {
    private List<MessageInfoBean.MsgListBean> messages;
    /**
     * -1 means no animation is pending.
     */
    private int animPosition = -1;
    private boolean showAction;
    private boolean showAvatar;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((DiscussVH) holder, position);
    }

    public DiscussAdapter(List<MessageInfoBean.MsgListBean> messages, boolean showAvatar) {
        this.messages = messages;
        this.showAvatar = showAvatar;
    }

    /**
     * Returns the adapter so calls can be chained. The animation plays when that row is next
     * bound.
     */
    public DiscussAdapter setAnimPosition(int position) {
        animPosition = position;
        return this;
    }

    public DiscussVH createItemHolder(ViewGroup parent, int viewType) {
        // showAction is read only here, so a later setShowAction call affects holders created
        // after it, not existing ones.
        return new DiscussVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discuss, parent, false), showAvatar, showAction);
    }

    public void bindItemHolder(DiscussVH holder, int position) {
        holder.setData(messages.get(position));
        if(animPosition != -1 && animPosition == position){
            // The position is reset before the animation starts, so a later rebind of the same row
            // does not play it again.
            animPosition = -1;
            holder.startAnimation();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
       recycleViewHolder((DiscussVH) holder);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void recycleViewHolder(DiscussVH holder) {
        super.onViewRecycled(holder);
        // needClear is checked first, so a holder needing both gets only clearAnimation.
        if(holder.needClear()) {
            holder.clearAnimation();
        } else if(holder.needStop()){
            holder.stopRecordAnimation();
        }
    }

    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
    }

    /**
     * Stored for callers; no other code in the adapter reads it.
     */
    private long messageId;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }
}
