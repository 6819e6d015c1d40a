/*
 * Binds every row of a caller-supplied list to a RecommendNormalVH with a single view type, so
 * adapter positions equal list indices. The tagName given at construction is passed to every
 * holder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.holder.RecommendNormalVH;

import java.util.List;

public class RecommendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String tagName;

    private List<NewsListItemBean> items;

    public RecommendListAdapter(String tagName, List<NewsListItemBean> items) {
        this.tagName = tagName;
        // The list is kept by reference, so the caller's changes appear after it calls
        // notifyDataSetChanged.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecommendNormalVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_normal, parent, false), tagName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecommendNormalVH) holder).bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
