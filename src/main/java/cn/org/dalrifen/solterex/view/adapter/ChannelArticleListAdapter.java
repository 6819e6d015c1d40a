/*
 * Lays out a channel feed as two fixed rows followed by one row per NewsListItemBean. Position 0
 * holds a horizontal AutoScrollRecycleView driven by the shared tips adapter. Position 1 is a
 * status row whose look follows dataType. Position p from 2 shows items[p - 2], as a business row
 * when its type is 10 and as a normal article otherwise. Binding the tips row stores its measured
 * height in headerHeight, and the status row sizes itself to mHeight minus that value. The caller
 * sets mHeight, dataType and tagPosition before refreshing.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.holder.ArticleListErrorViewHolder;
import cn.org.dalrifen.solterex.engine.holder.BusinessItemVH;
import cn.org.dalrifen.solterex.engine.holder.RecommendNormalVH;
import cn.org.dalrifen.solterex.view.customview.AutoScrollRecycleView;
import cn.org.dalrifen.solterex.view.layoutmanager.GlobalSearchRecycleViewManager;

import java.util.List;

public class ChannelArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    /**
     * View types: -1 tips strip, -2 status row, -3 normal article, -4 business row.
     */
    public final int TIP_TYPE = -1;
    public final int ERROR_TYPE = -2;
    public final int NORMAL_TYPE = -3;
    public final int BUSINES_TYPE = -4;
    public final static String CLICK_FOCUS_ITEM_TAG = "ArticleListAdapter_click_item";
    public final static String CLICK_ARTICLE_LIST_ERROR = "click_article_list_error";
    /**
     * Selects the status row's state: 0 server error, 1 network error, 2 empty data, -1 hidden.
     * Other values leave the row as it was last bound. The -1 start keeps the row hidden until the
     * caller sets a state.
     */
    public int dataType = -1;// 类型
    private List<NewsListItemBean> items;
    private VideoTagAdapter tipsAdapter;
    private Activity activity;
    private String tag;
    /**
     * Height the caller gives to the feed. The status row fills mHeight - headerHeight.
     */
    public int mHeight;
    private int headerHeight;//计算tag高度
    /**
     * Index the tips strip aligns to each time its row is bound.
     */
    public int tagPosition;

    public ChannelArticleListAdapter(List<NewsListItemBean> items, Activity activity, VideoTagAdapter adapter, String tag) {
        this.items = items;
        this.activity = activity;
        this.tipsAdapter = adapter;
        this.tag = tag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The inflater is created once from the first parent. Types map to the tips, status and
        // business holders, and any other type gets RecommendNormalVH. Every holder except the
        // tips one receives the adapter's tag.
        return viewType == TIP_TYPE ? new TipsViewHolder(inflater.inflate(R.layout.fragment_channel_item, parent, false)) :
                ((viewType == ERROR_TYPE ? new ArticleListErrorViewHolder(inflater.inflate(R.layout.item_article_list_error, parent, false), this.tag)
                        : (viewType == BUSINES_TYPE ? new BusinessItemVH(inflater.inflate(R.layout.item_recommend_business, parent, false), this.tag)
                        : new RecommendNormalVH(inflater.inflate(R.layout.item_recommend_normal, parent, false), this.tag))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendNormalVH) {
            RecommendNormalVH recommendNormalVH = (RecommendNormalVH) holder;
            // Item rows start at position 2, so position 2 binds items.get(0).
            recommendNormalVH.bindData(items.get(position - 2));
        } else if (holder instanceof BusinessItemVH) {
            BusinessItemVH businessItemVH = (BusinessItemVH) holder;
            // Business rows are bound to the item's nested list rather than to the item itself.
            businessItemVH.setData(items.get(position - 2).list);
        } else if (holder instanceof ArticleListErrorViewHolder) {
            switch (dataType) {
                case 0://服务器错误
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight - headerHeight));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setText(AppEngine.getInstance().getApplicationContext().getString(R.string.server_error_view_tips));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).ll_item_article_list_empty.setVisibility(View.GONE);
                    // requestLayout makes the new height take effect on this pass.
                    holder.itemView.requestLayout();
                    break;
                case 1://网络错误
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight - headerHeight));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setText(AppEngine.getInstance().getApplicationContext().getString(R.string.net_error_view_tips));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).ll_item_article_list_empty.setVisibility(View.GONE);
                    holder.itemView.requestLayout();
                    break;
                case 2://数据为空
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight -headerHeight));
                    ((ArticleListErrorViewHolder) holder).ll_item_article_list_empty.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setVisibility(View.GONE);
                    holder.itemView.requestLayout();
                    break;
                case -1:
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.GONE);
                    break;
            }
        } else if (holder instanceof TipsViewHolder) {
            // This is the inner list's height as last measured. It is 0 if it has not been
            // measured yet, and a status row bound then spans the full mHeight.
            headerHeight = ((TipsViewHolder) holder).recyclerView.getMeasuredHeight();
            ((TipsViewHolder) holder).recyclerView.alignToVisibleItem(tagPosition);
            // Every bind of the tips row redraws all tags through a full notifyDataSetChanged.
            tipsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Two rows always exist so the status row can show an error or empty state with no items.
        // Ten items give 12 rows.
        return items.size() + 2;//判空情况,增加两个空数据进行试图填充
    }

    @Override
    public int getItemViewType(int position) {
        // Position 4 maps to items.get(2). If that item's type is 10 the row is BUSINES_TYPE,
        // otherwise NORMAL_TYPE.
        return position == 0 ? TIP_TYPE : position == 1 ? ERROR_TYPE : (items.get(position - 2).type == 10 ? BUSINES_TYPE : NORMAL_TYPE);
    }

    /**
     * An inner class, so it can read the adapter's activity and tipsAdapter. Each holder attaches
     * the same tipsAdapter to its list with a horizontal GlobalSearchRecycleViewManager.
     */
    class TipsViewHolder extends RecyclerView.ViewHolder {
        AutoScrollRecycleView recyclerView;

        public TipsViewHolder(View itemView) {
            super(itemView);
            recyclerView = (AutoScrollRecycleView) itemView.findViewById(R.id.rv_channel_item_list);
            //在里面横向滚动的areycleview布局
            recyclerView.setLayoutManager(new GlobalSearchRecycleViewManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(tipsAdapter);
        }
    }
}
