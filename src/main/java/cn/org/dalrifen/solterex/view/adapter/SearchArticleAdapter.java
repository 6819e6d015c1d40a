/*
 * Shows article search results. Each row gets the highlighted title, the brief with spaces removed
 * and the keyword passed along, a yyyy-MM-dd date and a rounded cover image. sourceTag is handed
 * to every holder the adapter creates.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.engine.holder.SearchArticleHolder;
import cn.org.dalrifen.solterex.expansion.TextViewExpansionKt;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchArticleAdapter extends RecyclerView.Adapter<SearchArticleHolder> {

    private String sourceTag;

    private List<SearchResultBean> results;
    private String keyword;

    public SearchArticleAdapter( List<SearchResultBean> results, String keyword, String sourceTag) {
        this.results = results;
        this.keyword = keyword;
        this.sourceTag = sourceTag;
    }

    @Override
    public SearchArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_search_article_list_item, parent, false);
        return new SearchArticleHolder(view, sourceTag);
    }

    @Override
    public void onBindViewHolder(SearchArticleHolder holder, int position) {
        SearchResultBean searchArticleBean = results.get(position);
        TextViewExpansionKt.showKeyTv(holder.tv_title, searchArticleBean.hTitle);
        // An empty or null brief clears the text, so a recycled row does not keep the previous
        // row's brief.
        if (!TextUtils.isEmpty(searchArticleBean.brief)){
            // replaceAll removes every plain space before the brief and the keyword go to the text
            // view.
            holder.tv_brief.setText(searchArticleBean.brief.replaceAll(" ", ""), keyword);
        }else{
            holder.tv_brief.setText("");
        }

        // A new formatter is built on each bind with Locale.CHINA, and artDate is read as seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Multiplying by 1000L does the arithmetic in long, so 3,000,000 seconds becomes
        // 3,000,000,000 ms without int overflow.
        holder.tv_date.setText(sdf.format(new Date(searchArticleBean.artDate*1000L)));
        // The 5dp corner radius is converted to pixels, the size arguments are passed as dimen
        // resource ids, and news_pic_default is the last argument.
        ImageLoaderUtil.getInstance().loadRoundImage(searchArticleBean.minpicUrl, holder.sdv_icon, UIUtil.dip2px(5), R.dimen.article_detail_related_item_cover_width,
                R.dimen.article_detail_related_item_cover_height, R.drawable.news_pic_default);

    }


    @Override
    public int getItemCount() {
        return results.size();
    }
}
