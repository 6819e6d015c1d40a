/*
 * Shows NewsListBusinessItemBean entries as BusinessListVH rows inflated from
 * item_recommend_business_item. Every holder gets the constructor's tag, and each bind passes the
 * item to setData. The RecyclerView callbacks delegate to the public createHolder and bindHolder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListBusinessItemBean;
import cn.org.dalrifen.solterex.engine.holder.BusinessListVH;

import java.util.List;

public class BusinessListAdapter extends RecyclerView.Adapter {
    private List<NewsListBusinessItemBean> items;
    private String tag;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((BusinessListVH)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BusinessListAdapter(List<NewsListBusinessItemBean> items, String tagString){
        this.items = items;
        this.tag = tagString;
    }

    public BusinessListVH createHolder(ViewGroup parent, int viewType){
        // The tag is fixed per holder at creation, not per bind.
        return new BusinessListVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_business_item, parent, false), this.tag);
    }

    public void bindHolder(BusinessListVH vh, int position){
        vh.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives.
        return items != null ? items.size() : 0;
    }
}
