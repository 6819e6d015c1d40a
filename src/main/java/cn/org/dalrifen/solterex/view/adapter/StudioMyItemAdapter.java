/*
 * Shows one row per StudioItemBean with a single view type. The framework callbacks delegate to
 * the typed methods onCreateItemViewHolder and onBindItemViewHolder. roomType is fixed in the
 * constructor and handed to each holder when it is created, not when it is bound.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.StudioItemBean;
import cn.org.dalrifen.solterex.engine.holder.StudioMyItemVH;

import java.util.List;

/**
 * mystudio的adapter
 */

public class StudioMyItemAdapter extends RecyclerView.Adapter {
    private List<StudioItemBean> items;
    private int roomType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns StudioMyItemVH.
        onBindItemViewHolder((StudioMyItemVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public StudioMyItemAdapter(List<StudioItemBean> items, int roomType) {
        this.items = items;
        // roomType has no setter and is read only when holders are built.
        this.roomType = roomType;
    }

    public StudioMyItemVH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new StudioMyItemVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studio_my_room_item,
                parent, false), roomType);
    }

    public void onBindItemViewHolder(StudioMyItemVH holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }
}
