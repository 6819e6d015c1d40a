/*
 * Fills one search-result section with course and video rows and turns row taps into events.
 * populateItems inflates one row per ArticleInfo into itemContainer, stores the bean as the row's
 * tag, and makes this holder the row's click listener. onClick lets SectionViewHolder handle the
 * tap first, then posts a BaseListClickEvent tagged TAG_ITEM_VIDEO with that bean on the default
 * EventBus. A course row's subtitle comes from buildSubtitle; other rows show the item's content,
 * highlighted against the search key.
 */
package app.comment.item;

import app.model.ArticleInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ProfessionalBaseInfo;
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

/**
 * Search section listing courses and videos; type 3 rows (courses) show their speakers and the
 * number of lessons.
 */
public class ContentSectionViewHolder extends SectionViewHolder {

    public ContentSectionViewHolder(View itemView, int sectionType) {
        super(itemView, sectionType);
    }

    /**
     * Speaker line of a course: the first two names and the total when there are two or more
     * speakers ("A、B等3人"), the name and organisation for one speaker, "" for none.
     */
    public static String buildSubtitle(ArticleInfo bean) {
        List<ProfessionalBaseInfo> names = bean.proNames;
        if (names == null || names.isEmpty()) {
            return "";
        }
        // Two speakers give "A、B等2人". A third or later speaker is counted but not named.
        if (names.size() > 1) {
            return names.get(0).proName + "、" + names.get(1).proName + "等" + names.size() + "人";
        }
        // With one speaker, the name and the organisation are separated by two spaces.
        return names.get(0).proName + "  " + names.get(0).proOrg;
    }

    @Override
    public void populateItems(List<ArticleInfo> items, String searchKey) {
        for (ArticleInfo articleVideoInfo : items) {
            // Rows are appended without clearing, like the article and topic sections.
            View view = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.activity_search_video_list_item, this.itemContainer, false);
            view.setOnClickListener(this);
            // onClick reads the bean back from this tag, so the tag must be the row's ArticleInfo.
            view.setTag(articleVideoInfo);
            ImageView iconIV = view.findViewById(R.id.sdv_icon);
            KeyWordsTextView titleTV = (KeyWordsTextView) view.findViewById(R.id.tv_title);
            KeyWordsTextView contentTV = (KeyWordsTextView) view.findViewById(R.id.tv_content);
            DSTextView classTV = (DSTextView) view.findViewById(R.id.tv_class);
            // The play icon is shown on every row, course or video.
            view.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(articleVideoInfo.coverpicUrl, iconIV, ViewUtil.dimenToPx(5), 2131165942, 2131165285, 2131231634);
            TextViewExtKt.setHighlightedText(titleTV, articleVideoInfo.hTitle);
            boolean isCourse = articleVideoInfo.type == 3;
            // Courses show their speakers and other rows show their content; the search key is
            // highlighted in both cases.
            contentTV.setKeywordText(isCourse ? buildSubtitle(articleVideoInfo) : articleVideoInfo.content, searchKey);
            classTV.setVisibility(isCourse ? View.VISIBLE : View.GONE);
            if (isCourse) {
                // The lesson count fills the format_course string, and childNum is read only for
                // courses.
                classTV.setText(String.format(view.getContext().getApplicationContext().getResources().getString(R.string.format_course), articleVideoInfo.childNum));
            }
            this.itemContainer.addView(view);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The video event fires only for rows; the "more" link is handled by the parent.
        if (v.getId() == R.id.rl_search_item) {
            BaseListClickEvent clickEvent = new BaseListClickEvent();
            clickEvent.tag = TAG_ITEM_VIDEO;
            clickEvent.data = (ArticleInfo) v.getTag();
            EventBus.getDefault().post(clickEvent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
