/*
 * Generic RecyclerView adapter that shows a List<T> with one layout per row and lets subclasses
 * fill the rows. Each row is an ItemViewHolder built with the adapter's click tags and item-click
 * listener. Binding runs from onBindViewHolder to getView and then bindItem. The adapter also
 * serves drag and swipe callbacks by editing the same list and sending the matching notifications.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.holder.BaseListHolder;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.view.customview.recycleview.ItemTouchHelperAdapter;

import java.util.Collections;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListHolder> implements ItemTouchHelperAdapter{

    public interface BaseListItemClickListener{
        void onItemClickListener(int position);
    }

    /**
     * Read when a holder is created, so changing this or the tags later affects only holders
     * created afterwards.
     */
    public BaseListItemClickListener listener;

    public String clickTag;
    public String longClickTag;
    //数据
    protected List<T> data;
    //布局
    protected final int layoutId;

    public List<T> getData() {
        return data;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setData(List<T> data) {
        // The list is kept by reference, so the caller's later edits to it appear after the next
        // notification; it must not be null, since getItemCount calls size().
        this.data = data;
        notifyDataSetChanged();
    }

    public BaseListAdapter(List<T> data, int layoutId) {
        this(data, layoutId, null, null);
    }

    public BaseListAdapter(List<T> data, int layoutId, String clickTag) {
        this(data, layoutId, clickTag, null);
    }

    public BaseListAdapter(List<T> data, int layoutId, String clickTag, String longClickTag) {
        this.data = data;
        this.layoutId = layoutId;
        this.clickTag = clickTag;
        this.longClickTag = longClickTag;
    }

    /**
     * 使用点击监听器构造
     */
    public BaseListAdapter(List<T> data, int layoutId, BaseListItemClickListener listener){
        // Both tags stay null in this form, while the other constructors leave listener null.
        this.data = data;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    /**
     * Binds one item; subclasses override either this or bindItem. The holders are ItemViewHolders.
     */
    public void getView(BaseListHolder holder, T item, int position) {
        bindItem((ItemViewHolder) holder, item, position);
    }

    /**
     * Item binder of the subclasses that bind through the ItemViewHolder helpers; called by
     * getView unless a subclass overrides getView itself.
     */
    protected void bindItem(ItemViewHolder holder, T item, int position) {
    }

    @Override
    public BaseListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false);
        return new ItemViewHolder(view, clickTag, longClickTag, listener);
    }

    @Override
    public void onBindViewHolder(BaseListHolder holder, int position) {
        getView(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onItemDismiss(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves the item by swapping neighbours, so the items in between shift by one. Moving 1 to
        // 3 in [A,B,C,D] swaps 1-2 and then 2-3, giving [A,C,D,B], which is the change
        // notifyItemMoved reports.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
