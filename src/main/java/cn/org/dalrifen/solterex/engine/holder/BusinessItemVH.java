/*
 * Feed row that shows business items in a horizontal list. The layout manager is set once when the
 * holder is made. Each setData call puts a fresh BusinessListAdapter over the given list and
 * passes on the tagPrefix given at construction.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListBusinessItemBean;
import cn.org.dalrifen.solterex.view.adapter.BusinessListAdapter;
import cn.org.dalrifen.solterex.view.customview.AutoScrollRecycleView;

import java.util.List;

/**
 * Feed row holding a horizontal strip of business items (item_recommend_business); each item is a
 * BusinessListVH, whose clicks carry tagPrefix.
 */
public class BusinessItemVH extends RecyclerView.ViewHolder {
    private AutoScrollRecycleView listView;
    private String tagPrefix;

    public BusinessItemVH(View itemView, String tagPrefix) {
        super(itemView);
        this.tagPrefix = tagPrefix;
        listView = (AutoScrollRecycleView) itemView.findViewById(R.id.rv_channel_item_list);
        // Horizontal and not reversed, so items run left to right. It is set once here because
        // setData only replaces the adapter.
        listView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setData(List<NewsListBusinessItemBean> list) {
        listView.setAdapter(new BusinessListAdapter(list, tagPrefix));
    }

    /**
     * Same as setData.
     */
    public void bindList(List<NewsListBusinessItemBean> list) {
        setData(list);
    }
}
