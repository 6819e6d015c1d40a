/*
 * Lists MajorBean names and shows a check icon beside the one whose name equals the selected
 * string. The selection is held only as a name, so a null selected marks no row and rows with the
 * same name are all marked.
 */
package app.adapter;

import app.model.MajorBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.engine.holder.SelectMajorHolder;

import cn.org.dalrifen.solterex.R;

import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<SelectMajorHolder> {

    public List<MajorBean> items;
    public String selected;

    public OptionAdapter(List<MajorBean> items, String selected) {
        this.items = items;
        this.selected = selected;
    }

    @NonNull
    @Override
    public SelectMajorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option, parent, false);
        return new SelectMajorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectMajorHolder holder, int position) {
        // equals is called on the item's name, so every MajorBean name must be non-null.
        if (items.get(position).getName().equals(selected)) {
            holder.iv_select_item.setVisibility(View.VISIBLE);
        } else {
            holder.iv_select_item.setVisibility(View.GONE);
        }
        holder.tv_select_item.setText(items.get(position).getName());
    }

    /**
     * Only stores the new name; the rows change once the caller notifies the adapter.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
