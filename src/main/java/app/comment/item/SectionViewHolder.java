/*
 * Base for search result sections: a title, a "more" link and a container that subclasses fill
 * with item rows. The constructor sets title and link text from sectionType. populateLimited caps
 * the rows at three and decides whether the link shows. onClick turns a tap on the link into a
 * section-more event. Subclasses supply populateItems and call super.onClick before handling their
 * own rows.
 */
package app.comment.item;

import app.model.ArticleInfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public abstract class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Subscribers match BaseListClickEvent.tag against these strings. The onClick methods here and
     * in the subclasses post the same strings as literals, so changing a constant means changing
     * the matching literal too.
     */
    public static final String TAG_ITEM_ARTICLE = "GlobalSearchVH_click_tag_item_article";
    public static final String TAG_ITEM_TOPIC = "GlobalSearchVH_click_tag_item_topic";
    public static final String TAG_ITEM_VIDEO = "GlobalSearchVH_click_tag_item_video";
    public static final String TAG_SECTION_MORE = "GlobalSearchVH_click_tag_section_more";
    public LinearLayout itemContainer;
    public DSTextView moreTV;
    public int sectionType;
    public DSTextView titleTv;

    public SectionViewHolder(View itemView, int sectionType) {
        super(itemView);
        this.sectionType = sectionType;
        this.titleTv = (DSTextView) itemView.findViewById(2131298288);
        this.moreTV = (DSTextView) itemView.findViewById(R.id.more_tv);
        this.itemContainer = itemView.findViewById(R.id.item_container_ll);
        // Types 1, 2 and 3 select articles, courses and topic videos. Any other value leaves the
        // layout's own text in both views.
        switch (sectionType) {
            case 1:
                this.titleTv.setText("文章");
                this.moreTV.setText("更多文章 >");
                break;
            case 2:
                this.titleTv.setText("课程");
                this.moreTV.setText("更多课程 >");
                break;
            case 3:
                this.titleTv.setText("专题");
                this.moreTV.setText("更多专题视频 >");
                break;
        }
        this.moreTV.setOnClickListener(this);
    }

    public final void populateLimited(List<ArticleInfo> items, String searchKey) {
        // The link shows only when items are cut off. Five items show rows for items 0 to 2 with
        // the link visible. Exactly three items show all three with the link gone. An empty list
        // adds no rows and hides the link.
        this.moreTV.setVisibility(items.size() > 3 ? View.VISIBLE : View.GONE);
        if (items.size() > 3) {
            // subList is a view backed by items, so items must not change while the rows are being
            // built.
            populateItems(items.subList(0, 3), searchKey);
        } else {
            populateItems(items, searchKey);
        }
    }

    public abstract void populateItems(List<ArticleInfo> articleVideoInfos, String searchKey);

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more_tv) {
            LogUtils.logInfo("查看更多");
            BaseListClickEvent clickEvent = new BaseListClickEvent();
            clickEvent.tag = "GlobalSearchVH_click_tag_section_more";
            // sectionType goes out boxed, so a subscriber can tell which section's link was
            // tapped.
            clickEvent.data = this.sectionType;
            EventBus.getDefault().post(clickEvent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
