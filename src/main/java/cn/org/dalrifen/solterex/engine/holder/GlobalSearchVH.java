/*
 * Base for one section of the global search results, such as articles or topics. The constructor
 * sets the section title and the "more" label from sectionType. The adapter then calls setData,
 * which shows at most three results and lets the subclass add one row per result. A tap on "more"
 * posts a BaseListClickEvent with sectionType as data. Subclasses call super.onClick so this
 * "more" handling keeps working next to their own row clicks.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchResultBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class GlobalSearchVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Event tags that subscribers use to tell "more" clicks from item clicks. CLICK_TAG_ITEM_VIDEO
     * is not posted by any holder shown here.
     */
    public static final String CLICK_TAG_SECTION_MORE = "GlobalSearchVH_click_tag_section_more";
    public static final String CLICK_TAG_ITEM_ARTICLE = "GlobalSearchVH_click_tag_item_article";
    public static final String CLICK_TAG_ITEM_VIDEO = "GlobalSearchVH_click_tag_item_video";
    public static final String CLICK_TAG_ITEM_TOPIC = "GlobalSearchVH_click_tag_item_topic";
    /**
     * The container that subclasses fill with result rows; setData empties it before each fill.
     */
    protected LinearLayout resultContainer;
    private DSTextView sectionNameView;
    private DSTextView sectionMoreView;
    private int sectionType;

    public GlobalSearchVH(View itemView, int sectionType) {
        super(itemView);

        this.sectionType = sectionType;

        sectionNameView = itemView.findViewById(R.id.tv_section_name);
        sectionMoreView = itemView.findViewById(R.id.tv_section_more);
        resultContainer = itemView.findViewById(R.id.ll_result_container);

        // 1: 文章, 2: 课程, 3: 专题
        switch (sectionType) {
            case 1:
                sectionNameView.setText("文章");
                sectionMoreView.setText("更多文章 >");
                break;
            case 2:
                sectionNameView.setText("课程");
                sectionMoreView.setText("更多课程 >");
                break;
            case 3:
                sectionNameView.setText("专题");
                sectionMoreView.setText("更多专题视频 >");
                break;
        }

        sectionMoreView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the "more" view posts here. Row clicks fall through to the subclass checks.
        if (view.getId() == R.id.tv_section_more) {
            LogUtils.log("查看更多");
            BaseListClickEvent event = new BaseListClickEvent();
            event.tag = GlobalSearchVH.CLICK_TAG_SECTION_MORE;
            event.data = sectionType;
            EventBus.getDefault().post(event);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setData(List<SearchResultBean> datas, String keyword) {
        // "More" is shown only when there are over three results. With 5 results, 3 rows are shown
        // and "more" is visible. With 3 results, all 3 are shown and "more" is hidden.
        sectionMoreView.setVisibility(datas.size() > 3 ? View.VISIBLE : View.GONE);
        // The holder is reused across binds, so old rows are removed first to stop rows from
        // piling up.
        resultContainer.removeAllViews();

        if (datas.size() > 3) {
            // subList returns a view of the first three items and does not copy them; setMoreData
            // only reads it.
            setMoreData(datas.subList(0, 3), keyword);
        } else {
            setMoreData(datas, keyword);
        }
    }

    /**
     * Subclasses must add one row to resultContainer for each item in datas and may use keyword to
     * highlight matches.
     */
    public abstract void setMoreData(List<SearchResultBean> datas, String keyword);
}
