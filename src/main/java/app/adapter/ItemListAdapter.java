/*
 * Shows MedalBean entries with a name, a brief and a picture. Each bean's getType() becomes its
 * view type: 0 inflates one layout and any other value inflates item_medal. Both kinds are wrapped
 * in MedalItemHolder and bound the same way.
 */
package app.adapter;

import cn.org.dalrifen.solterex.engine.holder.MedalItemHolder;
import app.model.MedalBean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ext.ResourceExtKt;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ImageLoaderKt;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<MedalItemHolder> {

    /**
     * The constructor replaces this empty list with its argument, so items is whatever list the
     * caller passed in.
     */
    public List<MedalBean> items = new ArrayList<>();

    public ItemListAdapter(List<MedalBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MedalItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both layouts feed the same holder and the same bind code, so each layout must contain
        // the views that are bound below.
        View view = viewType == 0
                ? LayoutInflater.from(parent.getContext()).inflate(2131492905, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal, parent, false);
        return new MedalItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MedalItemHolder holder, int position) {
        MedalBean bean = items.get(position);
        holder.mTextViewName.setText(bean.getName());
        holder.mTextViewBrief.setText(bean.getBrief());
        // Passes the picture URL to ImageLoaderKt.loadImage with CENTER_CROP scaling, a 4 dp value
        // converted to pixels, and default_course in two drawable slots.
        ImageLoaderKt.loadImage(holder.mMedalDrawee,
                bean.getPic(),
                null,
                0,
                0,
                0,
                0,
                ResourceExtKt.dpToPxInt(4),
                false,
                ImageView.ScaleType.CENTER_CROP,
                R.drawable.default_course, R.drawable.default_course, 0, 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }
}
