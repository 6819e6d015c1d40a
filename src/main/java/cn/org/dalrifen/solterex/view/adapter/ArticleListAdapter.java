/*
 * Lays out a news list behind two fixed rows. Row 0 is a horizontal strip backed by the shared
 * tagAdapter, and row 1 is an error or empty panel whose content depends on dataType. News items
 * follow, shifted by 2. News rows report each item's own type, but onCreateViewHolder turns every
 * type other than -1 and -2 into a RecommendNormalVH. When the tips row is bound, its height is
 * recorded and later subtracted from mHeight so the panel fills the space below the strip. Callers
 * set dataType, mHeight and tagPosition directly as public fields.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.engine.holder.ArticleListErrorViewHolder;
import cn.org.dalrifen.solterex.engine.holder.RecommendNormalVH;
import cn.org.dalrifen.solterex.view.customview.AutoScrollRecycleView;
import cn.org.dalrifen.solterex.view.layoutmanager.GlobalSearchRecycleViewManager;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String CLICK_ARTICLE_LIST_ERROR = "click_article_list_error";

    public static final String CLICK_FOCUS_ITEM_TAG = "ArticleListAdapter_click_item";
    private List<NewsListItemBean> items;
    private VideoTagAdapter tagAdapter;
    private Activity activity;

    public final int TIP_TYPE = -1;
    public final int ERROR_TYPE = -2;
    /**
     * -1 hides the panel. 0 and 1 show the error text with two different string resources. 2 shows
     * the empty layout in place of the text.
     */
    public int dataType = -1;
    /**
     * Panel height is mHeight - tipsHeight, so 1200 and 100 give 1100. tipsHeight stays 0 until
     * the tips row has been bound.
     */
    public int mHeight;
    private int tipsHeight;
    public int tagPosition;

    private String tagName;

    public ArticleListAdapter(List<NewsListItemBean> newsList, Activity activity, VideoTagAdapter tagAdapter, String tagName) {
        this.items = newsList;
        this.activity = activity;
        this.tagAdapter = tagAdapter;
        this.tagName = tagName;
    }

    /**
     * Created from the first parent's context and reused for every later row.
     */
    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Any viewType other than TIP_TYPE or ERROR_TYPE, whatever item type it carries, gets the
        // normal news holder.
        return viewType == TIP_TYPE ?
                new TipsViewHolder(inflater.inflate(R.layout.fragment_channel_item, parent, false)) :
                viewType == ERROR_TYPE ? new ArticleListErrorViewHolder(inflater.inflate(R.layout.item_article_list_error, parent, false), tagName) :
                        new RecommendNormalVH(inflater.inflate(R.layout.item_recommend_normal, parent, false), tagName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // News holders exist only at position 2 and later, so position - 2 indexes items.
        if (holder instanceof RecommendNormalVH) {
            ((RecommendNormalVH) holder).bindData(items.get(position - 2));
        } else if (holder instanceof ArticleListErrorViewHolder) {
            switch (dataType) {
                case -1:
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.GONE);
                    break;
                case 0:
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight - tipsHeight));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setText(AppEngine.getInstance().getApplicationContext().getString(R.string.server_error_view_tips));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).ll_item_article_list_empty.setVisibility(View.GONE);
                    // Requests a new layout so the replaced layout params and visibility take
                    // effect.
                    holder.itemView.requestLayout();
                    break;
                case 1:
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight - tipsHeight));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setText(AppEngine.getInstance().getApplicationContext().getString(R.string.net_error_view_tips));
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).ll_item_article_list_empty.setVisibility(View.GONE);
                    holder.itemView.requestLayout();
                    break;
                case 2:
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).fl_article_list_layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            mHeight - tipsHeight));
                    ((ArticleListErrorViewHolder) holder).ll_item_article_list_empty.setVisibility(View.VISIBLE);
                    ((ArticleListErrorViewHolder) holder).tv_item_article_list_error.setVisibility(View.GONE);
                    holder.itemView.requestLayout();
                    break;
                default:
                    break;
            }
        } else if (holder instanceof TipsViewHolder) {
            // The strip's measured height is read at bind time and is 0 if the strip has not been
            // measured yet.
            tipsHeight = ((TipsViewHolder) holder).tipsRecyclerView.getMeasuredHeight();
            ((TipsViewHolder) holder).tipsRecyclerView.scrollToTagPosition(tagPosition);
            // Rebinds the tag strip so it reflects the current tag data and selection.
            tagAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // The two fixed rows are always counted, so an empty items list still yields two rows.
        return items.size() + 2;
    }

    // Row 0 holds the tag tips, row 1 the error/empty view; news items follow.
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TIP_TYPE : position == 1 ? ERROR_TYPE : items.get(position - 2).type;
    }

    /**
     * Each tips holder attaches the outer adapter's shared tagAdapter and activity to its
     * horizontal list.
     */
    class TipsViewHolder extends RecyclerView.ViewHolder {
        AutoScrollRecycleView tipsRecyclerView;

        public TipsViewHolder(View itemView) {
            super(itemView);
            tipsRecyclerView = (AutoScrollRecycleView) itemView.findViewById(R.id.rv_channel_item_list);
            tipsRecyclerView.setLayoutManager(new GlobalSearchRecycleViewManager(activity, LinearLayout.HORIZONTAL, false));
            tipsRecyclerView.setAdapter(tagAdapter);
        }
    }
}
