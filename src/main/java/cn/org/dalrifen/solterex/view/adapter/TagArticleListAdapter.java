/*
 * Shows the articles for one tag. Entries whose type is 10 get a business-style holder, and all
 * others get a normal holder. Both holders receive the tag name when they are created. A business
 * entry is bound from its nested list, and a normal entry from the bean itself.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.holder.BusinessItemVH;
import cn.org.dalrifen.solterex.engine.holder.RecommendNormalVH;

import java.util.List;

public class TagArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes are negative and held as instance constants. onCreateViewHolder treats any
     * code other than BUSINES_TYPE as normal.
     */
    public final int NORMAL_TYPE = -3;
    public final int BUSINES_TYPE = -4;

    private List<NewsListItemBean> articles;
    private String tagName;

    public TagArticleListAdapter(String tagName, List<NewsListItemBean> articles) {
        this.tagName = tagName;
        this.articles = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BUSINES_TYPE) {
            return new BusinessItemVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recommend_business, parent, false), tagName);
        } else {
            return new RecommendNormalVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recommend_normal, parent, false), tagName);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder class, which matches the type getItemViewType chose for the
        // same position.
        if (holder instanceof RecommendNormalVH) {
            ((RecommendNormalVH)holder).bindData(articles.get(position));
        } else if (holder instanceof BusinessItemVH) {
            ((BusinessItemVH) holder).bindList(articles.get(position).list);
        }
    }

    @Override
    public int getItemCount() {
        // No null check, so the list passed to the constructor must be non-null.
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // item type 10 is a business entry
        return articles.get(position).type == 10 ?
                BUSINES_TYPE : NORMAL_TYPE;
    }
}
