/*
 * Shows today's live sessions under a topic header: position 0 is the header bound with topicInfo,
 * and each later position p shows livings.get(p - 1). Row clicks are not handled here but posted
 * on the EventBus default bus as a BaseListClickEvent tagged TAG_NORMAL, carrying the adapter
 * position, so subscribers must subtract one to index livings. With an empty list the count is
 * zero and the header is not shown either.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.engine.bean.TodayLiveItemBean;
import cn.org.dalrifen.solterex.engine.holder.ArticleTopicHeaderVH;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DateUtils;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>今日直播列表适配器</p>
 *
 */
public class TodayLivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Lets click subscribers tell events from this list apart from other BaseListClickEvent
     * sources.
     */
    public static final String TAG_NORMAL = "TodayLivingAdapter_click_item";

    private List<TodayLiveItemBean> livings;
    private ArticleTopicInfoBean topicInfo;

    public TodayLivingAdapter(List<TodayLiveItemBean> livings, ArticleTopicInfoBean topicInfo) {
        this.livings = livings;
        this.topicInfo = topicInfo;
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header only when there is data, e.g. 3 livings give 4 rows and an
        // empty list gives 0.
        return livings.size() > 0 ? livings.size() + 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_HEADER) {
            ArticleTopicHeaderVH vh = (ArticleTopicHeaderVH) holder;
            vh.bindData(topicInfo);
        } else {
            TodayLivingVH vh = (TodayLivingVH) holder;
            // Shifts by one for the header, so position 1 binds livings.get(0).
            vh.bindData(livings.get(position - 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ?
                new ArticleTopicHeaderVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_topic_header, parent, false)) :
                new TodayLivingVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_normal, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Inner holder for one live session row; it reads TAG_NORMAL from the enclosing adapter when
     * clicked.
     */
    class TodayLivingVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView cover, rewardFlag;
        private DSTextView title, tagName, livingTag, shareNum, time;

        public TodayLivingVH(View view) {
            super(view);

            cover = view.findViewById(R.id.iv_class_cover);
            title = view.findViewById(R.id.tv_title);
            time = view.findViewById(R.id.tv_time);
            livingTag = view.findViewById(R.id.tv_living_tag);
            shareNum = view.findViewById(R.id.tv_share_num);
            tagName = view.findViewById(R.id.tv_tag_name);
            rewardFlag = view.findViewById(R.id.img_reward_flag);

            view.setOnClickListener(this);
        }

        public void bindData(TodayLiveItemBean bean) {

            // With an empty image URL no load is made and the cover view is left as it was.
            if (!TextUtils.isEmpty(bean.subjectImg)) {
                ImageLoaderUtil.getInstance().loadRoundImage(bean.subjectImg, cover, UIUtil.dip2px(5), R.dimen.article_detail_related_item_cover_width, R.dimen.article_detail_related_item_cover_height, R.drawable.news_pic_default);
            }

            title.setText(bean.subjectTitle);

            // Every row gets the fixed studio tag and a hidden reward flag, whatever the bean
            // holds.
            tagName.setVisibility(View.VISIBLE);
            tagName.setText(R.string.studio);
            rewardFlag.setVisibility(View.INVISIBLE);

            boolean isLiving = false;
            String hintStr;

            // Status 9 shows the review text; any other non-zero status counts as live; only
            // status 0 falls to the else branch, which shows the trailer text.
            if (bean.liveStatus == 9) {
                hintStr = title.getContext().getString(R.string.review);
            } else if (bean.liveStatus != 0) {
                hintStr = title.getResources().getString(R.string.live_broadcast);
                isLiving = true;
            } else {
                // startTime is multiplied by 1000 before formatting, e.g. 60 becomes 60000, so the
                // field is taken as seconds and the formatter as milliseconds.
                hintStr = title.getResources().getString(R.string.trail_notice) + " " + DateUtils.formatDisplayTimeOfLiving(bean.startTime * 1000L);
            }

            // Live rows show the living tag and hide the time text; INVISIBLE rather than GONE
            // keeps both views' space in the layout.
            if (isLiving) {
                livingTag.setVisibility(View.VISIBLE);
                time.setVisibility(View.INVISIBLE);
            } else {
                livingTag.setVisibility(View.INVISIBLE);
                time.setVisibility(View.VISIBLE);
            }

            // The hint text is set even when the time view is hidden, so a live row's time view
            // still holds the live broadcast string.
            time.setText(hintStr);

            shareNum.setVisibility(View.GONE);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.tag = TAG_NORMAL;
            // The position includes the header, so the first live item reports 1; RecyclerView
            // returns NO_POSITION (-1) when the holder has no current adapter position.
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
            // Reports the click to Sensors auto tracking after the event is posted.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
