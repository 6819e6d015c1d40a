/*
 * Base holder for IM conversation rows: inflates a layout given by the subclass, which then binds
 * one message.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the rows of an IM conversation: inflates the row layout into the list and binds one
 * message object.
 */
public abstract class BaseChatItemHolder extends RecyclerView.ViewHolder {

    public BaseChatItemHolder(Context context, ViewGroup parent, int layoutId) {
        // Parent only supplies layout params here. RecyclerView attaches the row itself, so
        // attachToRoot must stay false.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bindData(Object o);
}
