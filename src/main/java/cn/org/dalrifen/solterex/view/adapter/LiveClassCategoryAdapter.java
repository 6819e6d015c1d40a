/*
 * Shows category names as selectable rows and highlights the one equal to the selected category
 * given to the constructor. The row holder is an inner class so it can read that selected name. On
 * click it posts a BaseListClickEvent on the default EventBus carrying this adapter's tag and the
 * row's adapter position, and subscribers react to the choice.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LiveClassCategoryAdapter extends RecyclerView.Adapter<LiveClassCategoryAdapter.LiveClassCategoryVH> {

    /**
     * Set on every posted click event so subscribers can tell this list's clicks apart from other
     * lists' clicks.
     */
    public static final String TAG_CLICK_ITEM = "LiveClassCategoryAdapter_click_item";

    private LayoutInflater inflater;
    private List<Focus> categories;
    /**
     * Fixed at construction; no method here changes it, so the highlighted row stays the same.
     */
    private String selectedCategory;

    public LiveClassCategoryAdapter(List<Focus> categories, String selectedCategory) {
        this.categories = categories;
        this.selectedCategory = selectedCategory;
    }

    @Override
    public LiveClassCategoryVH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        return new LiveClassCategoryVH(inflater.inflate(R.layout.item_live_class_category, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveClassCategoryVH holder, int position) {

        holder.bindName(categories.get(position).name);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class LiveClassCategoryVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private DSTextView nameView;
        /**
         * One event object per holder is reused and overwritten on each click, so subscribers
         * receive the same instance for every click on that row.
         */
        private BaseListClickEvent clickEvent;

        public LiveClassCategoryVH(View itemView) {
            super(itemView);
            nameView = (DSTextView) itemView.findViewById(R.id.tv_item_name);
            itemView.setOnClickListener(this);

            clickEvent = new BaseListClickEvent();
        }

        public void bindName(String name) {

            // name must not be null, since equals is called on it; a null selectedCategory simply
            // matches no row.
            if (name.equals(selectedCategory)) {
                nameView.setSelected(true);
            } else {
                nameView.setSelected(false);
            }

            nameView.setText(name);
        }

        @Override
        public void onClick(View view) {
            clickEvent.tag = TAG_CLICK_ITEM;
            // Read at click time so it reflects the row's current place, and it can be
            // RecyclerView.NO_POSITION (-1) while adapter changes are pending.
            clickEvent.position = getAdapterPosition();
            EventBus.getDefault().post(clickEvent);
        }
    }
}
