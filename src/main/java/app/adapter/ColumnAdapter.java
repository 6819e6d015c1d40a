/*
 * Shows ArticleInfo search results as course-style rows, each with a cover, a highlighted title, a
 * keyword-marked subtitle and a play icon. Entries of type 3 get a subtitle built by
 * ContentSectionViewHolder.buildSubtitle and a visible count label filled from childNum. All other
 * entries show their content text and hide that label.
 */
package app.adapter;

import image.ImageLoader;
import cn.org.dalrifen.solterex.engine.holder.SearchVideoHolder;
import app.comment.item.ContentSectionViewHolder;
import app.model.ArticleInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ViewUtil;

import app.color.TextViewExtKt;

import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<SearchVideoHolder> {

    public List<ArticleInfo> items;
    public String highlight;
    public String colorKey;

    public ColumnAdapter(List<ArticleInfo> items, String highlight, String colorKey) {
        this.items = items;
        this.highlight = highlight;
        this.colorKey = colorKey;
    }

    @NonNull
    @Override
    public SearchVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_course, parent, false);
        return new SearchVideoHolder(view, colorKey);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchVideoHolder holder, int position) {
        ArticleInfo bean = items.get(position);
        ImageLoader.getInstance().load(bean.coverpicUrl, holder.sdv_icon,
                ViewUtil.dimenToPx(5),
                R.mipmap.default_1_1,
                R.mipmap.default_5_3,
                R.drawable.default_course);
        TextViewExtKt.setHighlightedText(holder.tv_title, bean.hTitle);
        // The type 3 test here, the label's visibility and the label's text below must stay
        // consistent with each other.
        String subtitle = bean.type == 3 ? ContentSectionViewHolder.buildSubtitle(bean) : bean.content;
        holder.tv_content.setKeywordText(subtitle, highlight);
        holder.iv_play.setVisibility(View.VISIBLE);
        // Visibility is set both ways on every bind, because a reused holder may still carry the
        // label from an earlier type 3 row.
        holder.tv_class.setVisibility(bean.type == 3 ? View.VISIBLE : View.GONE);
        if (bean.type == 3) {
            // The txt_search_article_total format receives childNum. This text is set only when
            // the label is shown.
            holder.tv_class.setText(String.format(holder.tv_class.getContext().getApplicationContext().getResources().getString(R.string.txt_search_article_total), bean.childNum));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
