/*
 * Shows a list of ArticleInfo records as article rows, each with a highlighted title, a brief with
 * the search keyword marked, a formatted date and a thumbnail. The list, keyword and colour key
 * are all set at construction. colorKey goes to every SearchArticleHolder created, and highlight
 * is applied at bind time.
 */
package app.adapter;

import image.ImageLoader;
import cn.org.dalrifen.solterex.engine.holder.SearchArticleHolder;
import app.model.ArticleInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ViewUtil;

import app.color.TextViewExtKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArticleAdapter extends RecyclerView.Adapter<SearchArticleHolder>{
    /**
     * Rows are read straight from this list by position. The adapter holds the caller's list, so
     * changes to it show only after a notify call.
     */
    public List<ArticleInfo> items;
    public String highlight;
    public String colorKey;

    public ArticleAdapter(List<ArticleInfo> items, String highlight, String colorKey) {
        this.items = items;
        this.highlight = highlight;
        this.colorKey = colorKey;
    }

    @NonNull
    @Override
    public SearchArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_article, parent, false);
        return new SearchArticleHolder(view, colorKey);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchArticleHolder holder, int position) {
        ArticleInfo bean = items.get(position);
        TextViewExtKt.setHighlightedText(holder.tv_title, bean.hTitle);
        // Spaces are stripped before the keyword is marked, so "a b c" becomes "abc". A null or
        // empty brief clears the view, which matters because holders are reused for other rows.
        if (!TextUtils.isEmpty(bean.brief)) {
            holder.tv_brief.setKeywordText(bean.brief.replaceAll(" ", ""), highlight);
        } else {
            holder.tv_brief.setText("");
        }
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // artDate is in seconds. Multiplying by the literal 1000L makes the product a long, so
        // 86400 becomes 86400000 milliseconds.
        holder.tv_date.setText(df.format(new Date(bean.artDate * 1000L)));
        ImageLoader.getInstance().load(bean.minpicUrl, holder.sdv_icon,
                ViewUtil.dimenToPx(5),
                2131165286,
                R.mipmap.default_5_3,
                R.drawable.default_course);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
