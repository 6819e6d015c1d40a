/*
 * Binds video search results into rows, treating beans whose type is 3 as courses. For a course
 * the description comes from GlobalSearchVideoVH.getDes and a course-count label is shown; for
 * other beans the raw content is shown and the label is hidden. keyWord is passed with the
 * description text at bind time, while highlightKeyWord is given to each holder when it is
 * created. The bean list is held by reference, so the row count tracks the caller's list.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.engine.holder.GlobalSearchVideoVH;
import cn.org.dalrifen.solterex.engine.holder.SearchVideoHolder;
import cn.org.dalrifen.solterex.expansion.TextViewExpansionKt;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;

import java.util.List;

/**
 * <p>视频搜索结果列表适配器</p>
 *
 */
public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoHolder> {

    private List<SearchResultBean> beans;
    private String keyWord;
    private String highlightKeyWord;

    public SearchVideoAdapter(List<SearchResultBean> beans, String keyWord, String highlightKeyWord) {

        this.beans = beans;
        this.keyWord = keyWord;
        this.highlightKeyWord = highlightKeyWord;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(SearchVideoHolder holder, int position) {

        SearchResultBean bean = beans.get(position);

        // Rounded cover with 5dp corners, sized from the two dimen resources, falling back to
        // news_pic_default.
        ImageLoaderUtil.getInstance().loadRoundImage(bean.coverpicUrl, holder.sdv_icon, UIUtil.dip2px(5), R.dimen.search_result_subject_item_cover_height, R.dimen.article_detail_related_item_cover_height, R.drawable.news_pic_default);

        TextViewExpansionKt.showKeyTv(holder.tv_title, bean.hTitle);
        // Type 3 uses getDes(bean) instead of content, so a course shows its derived description
        // rather than the bean's content field.
        holder.tv_content.setText(bean.type == 3 ? GlobalSearchVideoVH.getDes(bean) : bean.content, keyWord);

        holder.iv_play.setVisibility(View.VISIBLE);

        // The same type 3 test drives the class label, so description and label always agree for a
        // row.
        boolean isCourse = bean.type == 3;

        // Setting GONE for non-courses is needed because holders are recycled and a row that once
        // showed a course would otherwise keep its label.
        holder.tv_class.setVisibility(isCourse ? View.VISIBLE : View.GONE);
        if (isCourse) {
            // Inserts childNum into the format_course string, e.g. childNum 12 fills the format's
            // placeholder with 12.
            holder.tv_class.setText(String.format(holder.tv_class.getContext().getApplicationContext().getResources().getString(R.string.format_course), bean.childNum));
        }
    }

    @Override
    public SearchVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_video_list_item, parent, false);

        return new SearchVideoHolder(view, highlightKeyWord);
    }

}
