/*
 * Shows ArticleInfo search results as topic rows, each with a cover image, a highlighted title,
 * the proOrg text with the keyword marked, and a topic tag that is always made visible. Each
 * SearchTopicHolder is created with colorKey, and highlight is applied on every bind.
 */
package app.adapter;

import image.ImageLoader;
import cn.org.dalrifen.solterex.engine.holder.SearchTopicHolder;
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

public class CourseAdapter extends RecyclerView.Adapter<SearchTopicHolder> {

    /**
     * Rows are read from this list by position, and its size is the row count.
     */
    public List<ArticleInfo> items;
    public String highlight;
    public String colorKey;

    public CourseAdapter(List<ArticleInfo> items, String highlight, String colorKey) {
        this.items = items;
        this.highlight = highlight;
        this.colorKey = colorKey;
    }

    @NonNull
    @Override
    public SearchTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_course, parent, false);
        return new SearchTopicHolder(view, colorKey);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchTopicHolder holder, int position) {
        ArticleInfo bean = items.get(position);
        ImageLoader.getInstance().load(bean.coverpicUrl, holder.sdv_icon,
                ViewUtil.dimenToPx(5),
                2131165286,
                R.mipmap.default_5_3,
                R.drawable.default_course);
        TextViewExtKt.setHighlightedText(holder.tv_title, bean.hTitle);
        // Here proOrg, not content, fills the content line, and highlight marks the keyword inside
        // it.
        holder.tv_content.setKeywordText(bean.proOrg, highlight);
        holder.tv_topic_tag.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
