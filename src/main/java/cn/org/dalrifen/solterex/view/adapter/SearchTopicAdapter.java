/*
 * Binds a list of topic search results into rows that use the video search item layout. Two
 * strings are kept: keyWord goes to tv_content.setText with each bean's proOrg, and
 * highlightKeyWord is given to each holder when it is created. The bean list is held by reference,
 * so the row count follows whatever the caller does to that list.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.engine.holder.SearchTopicHolder;
import cn.org.dalrifen.solterex.expansion.TextViewExpansionKt;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;

import java.util.List;

/**
 * <p>专题搜索列表适配器</p>
 *
 */
public class SearchTopicAdapter extends RecyclerView.Adapter<SearchTopicHolder> {

    private List<SearchResultBean> beans;
    private String keyWord;
    private String highlightKeyWord;

    public SearchTopicAdapter(List<SearchResultBean> beans, String keyWord, String highlightKeyWord) {

        this.beans = beans;
        this.keyWord = keyWord;
        this.highlightKeyWord = highlightKeyWord;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(SearchTopicHolder holder, int position) {
        SearchResultBean bean = beans.get(position);
        // Loads the cover with 5dp rounded corners, sized from the two dimen resources, with
        // news_pic_default as placeholder.
        ImageLoaderUtil.getInstance().loadRoundImage(bean.coverpicUrl, holder.sdv_icon, UIUtil.dip2px(5), R.dimen.article_detail_related_item_cover_width, R.dimen.article_detail_related_item_cover_height, R.drawable.news_pic_default);
        // The title text comes from hTitle through the showKeyTv extension rather than a plain
        // setText.
        TextViewExpansionKt.showKeyTv(holder.tv_title, bean.hTitle);
        holder.tv_content.setText(bean.proOrg, keyWord);
        // The topic tag is set visible on every bind, so no row in this adapter hides it.
        holder.tv_topic_tag.setVisibility(View.VISIBLE);
    }

    @Override
    public SearchTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_video_list_item, parent, false);
        return new SearchTopicHolder(view, highlightKeyWord);
    }

}
