/*
 * Generic base for lists that use a single layout. Subclasses supply bindItem, while this class
 * inflates layoutRes for every row and wraps it in a ClickableViewHolder that receives tag, subtag
 * and the click listener. It also implements ItemTouchHelperAdapter, reordering or removing
 * entries of items in place and telling RecyclerView about each change.
 */
package app.adapter;

import app.comment.item.ClickableViewHolder;
import cn.org.dalrifen.solterex.view.customview.recycleview.ItemTouchHelperAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ClickableViewHolder>
        implements ItemTouchHelperAdapter {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public List<T> items;
    public OnItemClickListener listener;
    public final int layoutRes;
    public String tag;
    public String subtag;

    public BaseAdapter(List<T> items, @LayoutRes int layoutRes) {
        this(items, layoutRes, null, null);
    }

    public BaseAdapter(List<T> items, @LayoutRes int layoutRes, String tag) {
        this(items, layoutRes, tag, null);
    }

    /**
     * This constructor leaves listener null. The listener constructor below leaves tag and subtag
     * null instead.
     */
    public BaseAdapter(List<T> items, @LayoutRes int layoutRes, String tag, String subtag) {
        this.items = items;
        this.layoutRes = layoutRes;
        this.tag = tag;
        this.subtag = subtag;
    }

    public BaseAdapter(List<T> items, @LayoutRes int layoutRes, OnItemClickListener listener) {
        this.items = items;
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull final ClickableViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @NonNull
    @Override
    public ClickableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new ClickableViewHolder(view, tag, subtag, listener);
    }

    public abstract void bindItem(ClickableViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Moves an entry by swapping neighbours one step at a time, so the entries in between
        // shift by one. For example, moving 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving
        // [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        // One move notification describes the whole shift, which matches the order the swaps leave
        // behind.
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed from the list before the notify call, so getItemCount already
        // reports the smaller size when RecyclerView asks for it.
        items.remove(position);
        notifyItemRemoved(position);
    }
}
