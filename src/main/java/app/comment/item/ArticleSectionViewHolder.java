/*
 * Renders article search results as rows inside a section card and turns taps into bus events.
 * SectionViewHolder.populateLimited passes populateItems at most three items. Each inflated row
 * gets this holder as its click listener and its ArticleInfo as its tag. onClick reads that tag
 * back to post the article event and leaves the more link to the superclass.
 */
package app.comment.item;

import app.model.ArticleInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.ViewUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import org.greenrobot.eventbus.EventBus;

import image.ImageLoader;

import app.color.TextViewExtKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArticleSectionViewHolder extends SectionViewHolder {
    public ArticleSectionViewHolder(View itemView, int sectionType) {
        super(itemView, sectionType);
    }

    @Override
    public void populateItems(List<ArticleInfo> items, String searchKey) {
        for (ArticleInfo articleVideoInfo : items) {
            // Inflating with attachToRoot false applies the container's layout params without
            // attaching the row. addView at the end of the loop attaches it after any children
            // already in itemContainer.
            View view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.layout_base_vh_search_item_article, this.itemContainer, false);
            view.setOnClickListener(this);
            // The tag is how onClick gets the ArticleInfo back, since the row view is the only
            // thing the click hands over.
            view.setTag(articleVideoInfo);
            ImageView iconIV = view.findViewById(R.id.icon_iv);
            KeyWordsTextView artTitleTV = (KeyWordsTextView) view.findViewById(2131298323);
            KeyWordsTextView descTV = (KeyWordsTextView) view.findViewById(R.id.desc_tv);
            TextView timeTV = (DSTextView) view.findViewById(R.id.time_tv);
            TextViewExtKt.setHighlightedText(artTitleTV, articleVideoInfo.hTitle);
            ImageLoader.getInstance().display(articleVideoInfo.minpicUrl, iconIV, ViewUtil.dimenToPx(5), 2131165286, 2131165285, 2131231634);
            if (!TextUtils.isEmpty(articleVideoInfo.brief)) {
                // replaceAll strips every space before keyword highlighting, so a brief of "a b c"
                // shows as "abc". A null or empty brief sets empty text instead.
                descTV.setKeywordText(articleVideoInfo.brief.replaceAll(" ", ""), searchKey);
            } else {
                descTV.setText("");
            }
            // artDate is treated as seconds. The long literal keeps the product in long
            // arithmetic, so 2,500,000 becomes 2,500,000,000 ms instead of overflowing the int
            // range. Locale.CHINA sets formatting symbols only, and the device's default time zone
            // still decides the day.
            timeTV.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(articleVideoInfo.artDate * 1000L)));
            this.itemContainer.addView(view);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only a row whose id is article_vh_ll posts the article event. A click on more_tv has
        // already been handled by super.onClick.
        if (v.getId() == R.id.article_vh_ll) {
            LogUtils.logInfo("进入文章详情");
            BaseListClickEvent clickEvent = new BaseListClickEvent();
            clickEvent.tag = "GlobalSearchVH_click_tag_item_article";
            clickEvent.data = (ArticleInfo) v.getTag();
            EventBus.getDefault().post(clickEvent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
