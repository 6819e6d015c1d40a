/*
 * Shows AtMeListBean entries as AtMeVH rows inflated from item_mail_at_me, handing each holder its
 * bean through setData.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AtMeListBean;
import cn.org.dalrifen.solterex.engine.holder.AtMeVH;

import java.util.List;

public class AtMeAdapter extends RecyclerView.Adapter<AtMeVH> {
    public static final String TAG_CLICK_ITEM = "mail_at_me_item_click_item";
    public static final String TAG_CLICK_AVATAR = "mail_at_me_item_click_avatar";
    public static final String TAG_CLICK_AT_TEXT = "mail_at_me_item_click_at_text";

    private List<AtMeListBean> items;
    /**
     * Created lazily from the first parent's context and reused for every later holder.
     */
    private LayoutInflater inflater;

    public AtMeAdapter(List<AtMeListBean> items) {
        this.items = items;
    }

    @Override
    public AtMeVH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        return new AtMeVH(inflater.inflate(R.layout.item_mail_at_me, parent, false));
    }

    @Override
    public void onBindViewHolder(AtMeVH holder, int position) {
        // All binding work happens inside the holder's setData.
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list yields no rows.
        return items.size();
    }

}
