/*
 * Shows focus names in a RecyclerView. The row whose name equals selectedName is drawn in a
 * highlight color, and a delete icon can be shown on all rows. toggleDelete flips the delete icon
 * for all rows and rebinds them. An item-click listener set from outside is passed to each holder
 * as it is bound.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.holder.FocusVH;

import java.util.List;

public class FragFocusAdapter extends RecyclerView.Adapter {
    private List<Focus> focuses;
    private boolean showDelete = false;
    private onViewClickListener clickListener;
    /**
     * Name to highlight. It is compared with equals on each item's name, so an item with a null
     * name throws on bind.
     */
    private String selectedName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder(((FocusVH) holder), position);
    }

    public FragFocusAdapter(List<Focus> focuses, String opt) {
        this.focuses = focuses;
        selectedName = opt;
    }

    public FocusVH createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foucs, parent, false);
        return new FocusVH(view);
    }

    public void bindItemHolder(FocusVH holder, int position) {
        holder.tv_focus_name.setText(focuses.get(position).name);
        // Visibility is set on every bind so reused holders follow the current delete mode.
        holder.img_del.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        if(focuses.get(position).name.equals(selectedName)) {
            holder.tv_focus_name.setTextColor(Color.parseColor("#D93639"));
        } else {
            holder.tv_focus_name.setTextColor(Color.parseColor("#333333"));
        }
        // A listener set after rows are bound reaches those holders only when they are rebound.
        if(clickListener != null){
            holder.setClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return focuses.size();
    }

    public boolean toggleDelete() {
        showDelete = !showDelete;
        notifyDataSetChanged();
        // Returns the new state, true when delete icons are now shown.
        return showDelete;
    }

    public void setSelectedName(String selectedName) {
        // Does not rebind rows. Callers must notify for the highlight to move.
        this.selectedName = selectedName;
    }

    public void setClickListener(onViewClickListener listener){
        clickListener = listener;
    }

    /**
     * Takes the row position of the tapped item.
     */
    public interface onViewClickListener {
        void onItemClick(int position);
    }
}
