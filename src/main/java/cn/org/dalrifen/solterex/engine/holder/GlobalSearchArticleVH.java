/*
 * Article section of the global search results. GlobalSearchVH.setData clears the container and
 * passes up to three results to setMoreData. setMoreData inflates one article row per result, tags
 * the row with its SearchResultBean and makes this holder the row's click listener. A tap on a row
 * reaches onClick, which posts an article event carrying that bean.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.expansion.TextViewExpansionKt;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GlobalSearchArticleVH extends GlobalSearchVH {

    public GlobalSearchArticleVH(View view, int sectionType) {
        super(view, sectionType);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The base class handles the "more" link, so each click is checked for both cases.
        super.onClick(view);
        // Rows from setMoreData report their own root view, so this matches only when the row
        // layout's root carries the id ll_search_item.
        if (view.getId() == R.id.ll_search_item) {
            LogUtils.log("进入文章详情");
            BaseListClickEvent event = new BaseListClickEvent();
            event.tag = GlobalSearchVH.CLICK_TAG_ITEM_ARTICLE;
            // The tag was set to this row's SearchResultBean in setMoreData, so the cast holds for
            // those rows.
            event.data = (SearchResultBean) view.getTag();
            EventBus.getDefault().post(event);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void setMoreData(List<SearchResultBean> datas, String keyword) {
        for (SearchResultBean resultBean : datas) {
            // Inflated with attachToRoot false so the container's layout params apply, and then
            // added by hand at the end of the loop.
            View mView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.activity_search_article_list_item, resultContainer, false);
            mView.setOnClickListener(this);
            mView.setTag(resultBean);
            ImageView cover = mView.findViewById(R.id.sdv_icon);
            KeyWordsTextView title = mView.findViewById(R.id.tv_title);
            KeyWordsTextView authorAndTime = mView.findViewById(R.id.tv_brief);
            TextView timeTv = (DSTextView) mView.findViewById(R.id.tv_date);
            // The title comes from hTitle through showKeyTv.
            TextViewExpansionKt.showKeyTv(title, resultBean.hTitle);
            //加载圆角封面图
            ImageLoaderUtil.getInstance().loadRoundImage(resultBean.minpicUrl, cover, UIUtil.dip2px(5), R.dimen.article_detail_related_item_cover_width, R.dimen.article_detail_related_item_cover_height, R.drawable.news_pic_default);

            if (!TextUtils.isEmpty(resultBean.brief)) {
                // Spaces are removed from the brief before the keyword is highlighted; a null or
                // empty brief clears the text instead.
                authorAndTime.setKeywordText(resultBean.brief.replaceAll(" ", ""), keyword);
            } else {
                authorAndTime.setText("");
            }
            // artDate is taken as seconds. The 1000L makes the product a long, so 1600000000 s
            // becomes 1600000000000 ms without int overflow. The date is then formatted as
            // yyyy-MM-dd in the device's default time zone.
            timeTv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(resultBean.artDate * 1000L)));
            resultContainer.addView(mView);
        }

    }
}
