/*
 * Exposes a list of NewsListItemBean to a RecyclerView, using each item's type field as its view
 * type and the list size as the row count.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;

import java.util.List;

public class ArticleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsListItemBean> items;

    public ArticleItemAdapter(List<NewsListItemBean> items){
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType){
            default:
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Whatever int the item carries in type is handed straight to onCreateViewHolder as its
        // viewType.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
