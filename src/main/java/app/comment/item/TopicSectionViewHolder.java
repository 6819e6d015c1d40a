/*
 * Fills a search section with topic rows: a cover image, a highlighted title and an organisation
 * line, with the item's ArticleInfo as the row tag. SectionViewHolder.populateLimited decides how
 * many items arrive. onClick first lets the superclass handle the "more" link. It then posts a
 * topic event for taps on a row.
 */
package app.comment.item;

import app.model.ArticleInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ViewUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import org.greenrobot.eventbus.EventBus;

import image.ImageLoader;

import app.color.TextViewExtKt;

import java.util.List;

public class TopicSectionViewHolder extends SectionViewHolder {
    public TopicSectionViewHolder(View itemView, int sectionType) {
        super(itemView, sectionType);
    }

    @Override
    public void populateItems(List<ArticleInfo> items, String searchKey) {
        for (ArticleInfo articleVideoInfo : items) {
            // The row is inflated unattached so it takes itemContainer's layout params. addView at
            // the end of the loop attaches it after any existing children.
            View view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.layout_base_vh_search_item_topic, this.itemContainer, false);
            view.setOnClickListener(this);
            view.setTag(articleVideoInfo);
            ImageView iconIV = view.findViewById(R.id.icon_iv);
            KeyWordsTextView topicTV = (KeyWordsTextView) view.findViewById(2131298323);
            KeyWordsTextView tagTV = (KeyWordsTextView) view.findViewById(R.id.org_tv);
            ((DSTextView) view.findViewById(R.id.tag_tv)).setVisibility(View.VISIBLE);
            // Topic rows load coverpicUrl, whereas article rows load minpicUrl. The first drawable
            // id also differs from the one ArticleSectionViewHolder passes.
            ImageLoader.getInstance().display(articleVideoInfo.coverpicUrl, iconIV, ViewUtil.dimenToPx(5), 2131165942, 2131165285, 2131231634);
            TextViewExtKt.setHighlightedText(topicTV, articleVideoInfo.hTitle);
            // Unlike the article brief, proOrg is passed as it is, without a null or empty check
            // and without stripping spaces.
            tagTV.setKeywordText(articleVideoInfo.proOrg, searchKey);
            this.itemContainer.addView(view);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a row with id col_vh_ll posts the topic event. Its ArticleInfo comes from the tag
        // set in populateItems.
        if (v.getId() == R.id.col_vh_ll) {
            BaseListClickEvent clickEvent = new BaseListClickEvent();
            clickEvent.tag = "GlobalSearchVH_click_tag_item_topic";
            clickEvent.data = (ArticleInfo) v.getTag();
            EventBus.getDefault().post(clickEvent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
