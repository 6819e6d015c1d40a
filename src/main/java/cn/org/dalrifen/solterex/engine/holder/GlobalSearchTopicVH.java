/*
 * Topic section of the global search results. It works like the article section but inflates the
 * video list item layout: each row is tagged with its SearchResultBean and uses this holder as its
 * click listener. A tap posts a topic event with the bean.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.expansion.TextViewExpansionKt;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GlobalSearchTopicVH extends GlobalSearchVH {

    public GlobalSearchTopicVH(View view, int sectionType) {
        super(view, sectionType);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        super.onClick(view);
        // Rows here use the id rl_search_item, unlike the article rows, so only the row root with
        // this id triggers the topic event.
        if (view.getId() == R.id.rl_search_item) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.tag = GlobalSearchVH.CLICK_TAG_ITEM_TOPIC;
            event.data = (SearchResultBean) view.getTag();
            EventBus.getDefault().post(event);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setMoreData(List<SearchResultBean> datas, String keyword) {
        for (SearchResultBean resultBean : datas) {
            // Inflated without attaching, then added to resultContainer at the end of the loop.
            View mView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.activity_search_video_list_item, resultContainer, false);
            mView.setOnClickListener(this);
            mView.setTag(resultBean);
            ImageView cover = mView.findViewById(R.id.sdv_icon);
            KeyWordsTextView title = mView.findViewById(R.id.tv_title);
            KeyWordsTextView authorAndTime = mView.findViewById(R.id.tv_content);
            DSTextView timeTv = mView.findViewById(R.id.tv_topic_tag);
            // tv_topic_tag is made visible on every topic row.
            timeTv.setVisibility(View.VISIBLE);
            //加载圆角封面图
            ImageLoaderUtil.getInstance().loadRoundImage(resultBean.coverpicUrl, cover, UIUtil.dip2px(5), R.dimen.search_result_subject_item_cover_height, R.dimen.article_detail_related_item_cover_height, R.drawable.news_pic_default);
            TextViewExpansionKt.showKeyTv(title, resultBean.hTitle);
            // The second line shows proOrg with the keyword highlighted. Unlike the article brief,
            // no empty check is made before it.
            authorAndTime.setKeywordText(resultBean.proOrg, keyword);
            resultContainer.addView(mView);
        }

    }
}
