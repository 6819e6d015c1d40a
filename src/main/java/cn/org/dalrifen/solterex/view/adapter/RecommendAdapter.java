/*
 * Builds a feed with an optional banner row on top followed by one row per news item. The banner
 * row exists only when banners is non-empty, and getItemCount, getItemViewType and
 * onBindViewHolder all check this same condition to decide whether news index i sits at adapter
 * position i or i + 1. sourceTag is handed to every news holder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.holder.RecommendNormalVH;
import cn.org.dalrifen.solterex.engine.holder.RecommendLooperHolder;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<BannerBean> banners;
    private List<NewsListItemBean> newsItems;
    private static final int viewTypeLooper = 1;
    private static final int viewTypeNormal = 2;
    private String sourceTag;

    public static final String TAG_LOOPER = "RecommendAdapter_click_looper";

    public RecommendAdapter(List<BannerBean> banners, List<NewsListItemBean> newsItems, String sourceTag) {
        this.banners = banners;
        this.newsItems = newsItems;
        this.sourceTag = sourceTag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created on the first holder request and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        RecyclerView.ViewHolder holder = null;
        if (viewType == viewTypeLooper) {
            holder = new RecommendLooperHolder(inflater.inflate(R.layout.item_recommend_looper, parent, false));
        } else if (viewType == viewTypeNormal) {
            holder = new RecommendNormalVH(inflater.inflate(R.layout.item_recommend_normal, parent, false), sourceTag);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof RecommendLooperHolder) {
            ((RecommendLooperHolder) holder).bindBanners(banners);
        } else if (holder instanceof RecommendNormalVH) {
            // Example: with two banners and five news items there are six rows, and row 3 binds
            // newsItems[2]; without banners, row 3 binds newsItems[3].
            int position = banners != null && banners.size() > 0 ? i - 1 : i;
            ((RecommendNormalVH) holder).bindData(newsItems.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Count is one banner row if any banners exist plus one row per news item; a null or empty
        // newsItems leaves only the banner row.
        int itemCount = 0;
        if (null != banners && banners.size() > 0) {
            itemCount += 1;
        }
        if (null != newsItems && newsItems.size() > 0) {
            itemCount += newsItems.size();
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (null != banners && banners.size() > 0) {
            return position == 0 ? viewTypeLooper : viewTypeNormal;
        }
        return viewTypeNormal;
    }

    /**
     * A banner holder gets stopLooping() when its view is recycled, before the base handling runs.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof RecommendLooperHolder) {
            ((RecommendLooperHolder) holder).stopLooping();
        }
        super.onViewRecycled(holder);
    }
}
