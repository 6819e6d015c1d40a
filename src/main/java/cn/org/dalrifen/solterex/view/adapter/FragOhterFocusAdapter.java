/*
 * Shows a list of Focus entries as one name row each and forwards row clicks to an optional
 * listener. The framework's create and bind callbacks delegate to createFocusViewHolder and
 * bindItem, which inflate the row layout and set the name text. The listener is kept in a field
 * and handed to each holder only when that holder is bound, so setClickListener has to be called
 * before rows bind, or the list refreshed, for rows to receive it.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.holder.FocusOtherVH;

import java.util.List;

public class FragOhterFocusAdapter extends RecyclerView.Adapter {

    private List<Focus> focuses;
    private onViewClickListener clickListener;

    public FragOhterFocusAdapter(List<Focus> focuses) {
        this.focuses = focuses;
    }

    public FocusOtherVH createFocusViewHolder(ViewGroup parent, int viewType) {

        return new FocusOtherVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foucs_ohter, parent, false));
    }

    public void bindItem(FocusOtherVH holder, int position) {
        holder.tv_focus_name.setText(focuses.get(position).name);

        if (clickListener != null) {
            holder.setClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return focuses.size();
    }

    public void setClickListener(onViewClickListener listener) {
        this.clickListener = listener;
    }

    public interface onViewClickListener {
        public void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a FocusOtherVH.
        bindItem((FocusOtherVH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFocusViewHolder(parent, viewType);
    }

}
