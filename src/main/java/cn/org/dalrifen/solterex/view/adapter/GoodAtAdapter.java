/*
 * Lists a set of strings and always appends one extra end row after them. getItemCount reports the
 * string count plus one, and getItemViewType marks the position equal to the string count as the
 * end row. The create and bind steps switch on that type: normal rows get their string and the end
 * row gets no data.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.holder.GoodAtEndVH;
import cn.org.dalrifen.solterex.engine.holder.GoodAtNormalVH;

import java.util.List;

public class GoodAtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_NORMAL = 0x01;
    public static final int TYPE_END = 0x02;


    private LayoutInflater inflater;
    private List<String> items;

    public GoodAtAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_END: {
                viewHolder = new GoodAtEndVH(inflater.inflate(R.layout.act_good_at_end_item, parent, false));
                break;
            }

            case TYPE_NORMAL: {
                viewHolder = new GoodAtNormalVH(inflater.inflate(R.layout.act_good_at_normal_item, parent, false));
                break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case TYPE_END:
                // The end row needs no data, and items has no entry at this position anyway.
                break;

            case TYPE_NORMAL:
                ((GoodAtNormalVH) holder).bindData(items.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are normal and position 3 is the end row; an empty list
        // yields only the end row at position 0.
        return position == items.size() ? TYPE_END : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }
}
