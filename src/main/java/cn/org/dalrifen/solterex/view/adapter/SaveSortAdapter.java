/*
 * Lists category names, showing each in a DSTextView whose selected state follows the item's
 * isSelected. A tap posts a BaseListClickEvent on the default EventBus, with tagPrefix +
 * TAG_CLICK_ITEM as its tag and the holder's adapter position. The prefix lets subscribers tell
 * apart several of these adapters that post to the same bus. The list is held by reference.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveListSortBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * title:分类Adapter
 */
public class SaveSortAdapter extends RecyclerView.Adapter<SaveSortAdapter.SaveSortVH> {
    public static final String TAG_CLICK_ITEM = "SaveSortAdapter_item_click";
    private List<SaveListSortBean> items;
    private LayoutInflater inflater;
    private String tagPrefix;

    public SaveSortAdapter(List<SaveListSortBean> items,String tagPrefix){
        this.items = items;
        this.tagPrefix = tagPrefix;
    }

    @Override
    public SaveSortVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created from the first parent's context and reused for every later
        // holder.
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new SaveSortVH(inflater.inflate(R.layout.item_save_list_sort,parent,false));
    }

    @Override
    public void onBindViewHolder(SaveSortVH holder, int position) {
        holder.bind(items.get(position).name,items.get(position).isSelected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SaveSortVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        private DSTextView tvSortType;
        private BaseListClickEvent clickEvent;
        public SaveSortVH(View itemView) {
            super(itemView);
            tvSortType = (DSTextView) itemView.findViewById(R.id.tv_sort_type);
            itemView.setOnClickListener(this);
            // Each holder keeps one event object and overwrites its fields on every tap, so a
            // subscriber that keeps the object sees it change.
            clickEvent = new BaseListClickEvent();
        }

        public void bind(String text,Boolean isSelected){
            tvSortType.setText(text);
            // isSelected is unboxed here, so a null value throws NullPointerException.
            tvSortType.setSelected(isSelected);
        }

        @Override
        public void onClick(View v) {
            clickEvent.tag = tagPrefix + TAG_CLICK_ITEM;
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder has no
            // current position, and that value is posted unchanged.
            clickEvent.position = getAdapterPosition();
            EventBus.getDefault().post(clickEvent);
        }


    }
}
