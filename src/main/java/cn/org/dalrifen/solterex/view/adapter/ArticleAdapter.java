/*
 * Shows ArticleBean entries as ArticleHolder rows inflated from act_article_list_item. The
 * RecyclerView callbacks delegate to the public createHolder and bindHolder. Each bind loads the
 * article image, sets title and content, passes the adapter-wide tag to the holder, and shows the
 * marker view only when isNew() is true.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleBean;
import cn.org.dalrifen.solterex.engine.holder.ArticleHolder;
import cn.org.dalrifen.solterex.utils.FrescoUtils;

import java.util.ArrayList;

public class ArticleAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as passed in, so the caller's later changes appear once the adapter is
     * notified.
     */
    private ArrayList<ArticleBean> articles;
    private String tag;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder.
        bindHolder((ArticleHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ArticleAdapter(ArrayList<ArticleBean> contents){
        // The one-argument form leaves the tag null for every holder.
        this(contents, null);
    }

    public ArticleAdapter(ArrayList<ArticleBean> contents, String tagString){
        this.articles = contents;
        this.tag = tagString;
    }

    public ArticleHolder createHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_article_list_item, parent, false);
        return new ArticleHolder(view);
    }

    public void bindHolder(ArticleHolder vh, int position){
        ArticleBean bean = articles.get(position);
        FrescoUtils.showImageWithCompress(vh.iconView, bean.getUrl(), 1);
        vh.tv_content.setText(bean.getContent());
        vh.tv_title.setText(bean.getTitle());
        // The holder receives the same tag on every bind, whatever the position.
        vh.setTag(tag);
        if (bean.isNew())
            vh.tv_isread.setVisibility(View.VISIBLE);
        else
            vh.tv_isread.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // The list must not be null. An empty list yields no rows.
        return articles.size();
    }
}
