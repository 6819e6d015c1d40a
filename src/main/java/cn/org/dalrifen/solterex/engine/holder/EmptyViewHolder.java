/*
 * Placeholder holder that lets the adapter return a ViewHolder for the empty-list view.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The empty-list row of a list with a header (BaseHeaderAdapter). Holds the item view only.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
