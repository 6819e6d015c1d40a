/*
 * Shows a topic header followed by the topic's articles. Position 0 is an ArticleTopicHeaderVH
 * bound to topicInfo, and each later position p is a RecommendNormalVH bound to items[p - 1] and
 * given the adapter's tag.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.holder.ArticleTopicHeaderVH;
import cn.org.dalrifen.solterex.engine.holder.RecommendNormalVH;

import java.util.List;

public class ArticleTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<NewsListItemBean> items;
    /**
     * Bound only to the header row at position 0.
     */
    private ArticleTopicInfoBean topicInfo;

    private String tag;

    public ArticleTopicAdapter(String tag, List<NewsListItemBean> items, ArticleTopicInfoBean topicInfo) {
        this.tag = tag;
        this.items = items;
        this.topicInfo = topicInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than TYPE_HEADER gets a normal article holder built with the adapter's
        // tag.
        return viewType == TYPE_HEADER ? new ArticleTopicHeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_topic_header, parent, false)) : new RecommendNormalVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_normal, parent, false), tag);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            ArticleTopicHeaderVH vh = (ArticleTopicHeaderVH) holder;
            vh.bindData(topicInfo);
        } else {
            RecommendNormalVH vh = (RecommendNormalVH) holder;
            // One is subtracted for the header row, so position 3 binds items.get(2).
            vh.bindData(items.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Five items give six rows. No items give zero rows, so the header never appears alone.
        return items.size() > 0 ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, whatever the list holds.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }


}
