/*
 * Plain holder that keeps the header view so the adapter can return it as a ViewHolder.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The header row of a list with a header (BaseHeaderAdapter). Holds the item view only; the
 * adapter binds it.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
