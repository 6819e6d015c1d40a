package app.adapter;

import image.ImageLoader;
import app.comment.item.CourseItemViewHolder;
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

/**
 * Course search results; the summary line shows the providing organisation highlighted with the
 * query.
 */
public class CourseAdapter extends RecyclerView.Adapter<CourseItemViewHolder> {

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
    public CourseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_course, parent, false);
        return new CourseItemViewHolder(view, colorKey);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseItemViewHolder holder, int position) {
        ArticleInfo bean = items.get(position);
        ImageLoader.getInstance().load(bean.coverpicUrl, holder.coverView,
                ViewUtil.dimenToPx(5),
                2131165286,
                R.mipmap.default_5_3,
                R.drawable.default_course);
        TextViewExtKt.setHighlightedText(holder.titleView, bean.hTitle);
        holder.summaryView.setHighlightText(bean.proOrg, highlight);
        // The badge is always made visible, so no recycled row ever keeps it hidden.
        holder.badgeView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
