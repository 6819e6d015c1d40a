/*
 * Adds one inflated row per search result to resultContainer and turns row taps into EventBus
 * events. setMoreData binds each row from its SearchResultBean and stores the bean as the row's
 * tag, which onClick reads back as the event data. Type 3 results show a presenter line from
 * getDes and a course count. The static helpers give the content type and id used for tracking.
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

public class GlobalSearchVideoVH extends GlobalSearchVH {
    public GlobalSearchVideoVH(View itemView, int position) {
        super(itemView, position);
    }

    @Override
    public void setMoreData(List<SearchResultBean> list, String wordKey) {
        for (SearchResultBean data : list) {
            // With attachToRoot false the row only borrows resultContainer's layout params, and
            // addView below attaches it. An empty list adds no rows.
            View videoView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.activity_search_video_list_item,
                    resultContainer,
                    false);
            videoView.setOnClickListener(this);
            // onClick reads this tag back to know which result was tapped.
            videoView.setTag(data);

            ImageView ivUserHead = (ImageView) videoView.findViewById(R.id.sdv_icon);
            KeyWordsTextView tvTitle = (KeyWordsTextView) videoView.findViewById(R.id.tv_title);
            KeyWordsTextView tvContent = (KeyWordsTextView) videoView.findViewById(R.id.tv_content);
            DSTextView tvClassSize = (DSTextView) videoView.findViewById(R.id.tv_class);
            videoView.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);

            ImageLoaderUtil.getInstance().loadRoundImage(data.coverpicUrl, ivUserHead, UIUtil.dip2px(5),
                    R.dimen.search_result_subject_item_cover_height,
                    R.dimen.article_detail_related_item_cover_height,
                    R.drawable.news_pic_default);
            TextViewExpansionKt.showKeyTv(tvTitle, data.hTitle);
            tvContent.setKeywordText(data.type == 3 ? getDes(data) : data.content, wordKey);
            resultContainer.addView(videoView);
            // The course count shows only for type 3, formatting format_course with childNum.
            // Other types hide it with GONE.
            boolean visible = data.type == 3;
            tvClassSize.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                String number = itemView.getContext().getApplicationContext().getResources()
                        .getString(R.string.format_course);
                tvClassSize.setText(String.format(number,data.childNum));
            }
        }
    }

    /**
     * With three entries A, B, C it returns "A、B等3人". With one entry it returns that name, two
     * spaces and its proOrg. A null or empty list gives an empty string.
     */
    public static String getDes(SearchResultBean bean) {
        String desc = "";
        if (bean.proNames != null) {
            if (bean.proNames.size() > 1) {
                desc = bean.proNames.get(0).proName + "、" + bean.proNames.get(1).proName + "等" + bean.proNames.size() + "人";
            } else if (bean.proNames.size() == 1) {
                desc = bean.proNames.get(0).proName + "  " + bean.proNames.get(0).proOrg;
            }
        }

        return desc;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        // Runs after super.onClick. Only a view with id rl_search_item posts the video event, and
        // its data is the tag set in setMoreData.
        if (v.getId() == R.id.rl_search_item) {
            BaseListClickEvent clickEvent = new BaseListClickEvent();
            clickEvent.tag = "GlobalSearchVH_click_tag_item_video";
            clickEvent.data = (SearchResultBean) v.getTag();
            EventBus.getDefault().post(clickEvent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 2 maps to 2 and 3 maps to 13. Every other value, including 5, 8 and 9, falls through to 7.
     */
    public static int getTrackContentType(int searchType) {
        switch (searchType) {
            case 2:
                return 2;
            case 3:
                return 13;
            case 5:
            case 8:
            case 9:
            default:
                return 7;

        }
    }

    /**
     * Returns vdoid for type 2, seriesId for type 3, and subjectId otherwise.
     */
    public static long getTrackContentId(SearchResultBean bean) {
        switch (bean.type) {
            case 2:
                return bean.vdoid;
            case 3:
                return bean.seriesId;
            default:
                return bean.subjectId;
        }
    }
}
