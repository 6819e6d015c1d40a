/*
 * Lists live sessions below a topic header. Position 0 shows the ArticleTopicInfoBean through
 * ArticleTopicViewHolder, and each later position p shows items[p - 1] through LiveViewHolder. A
 * live row shows a cover, a title and a time text or live marker that depends on its status.
 * Clicking a row posts a BaseListClickEvent on the default EventBus rather than calling a
 * listener.
 */
package app.adapter;

import app.comment.item.ArticleTopicViewHolder;
import image.ImageLoader;
import app.model.SubjectBean2;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.utils.TimeUtils;
import cn.org.dalrifen.solterex.utils.ViewUtil;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class LivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SubjectBean2> items;
    /**
     * Bound only into the header row at position 0.
     */
    public ArticleTopicInfoBean topicInfo;

    /**
     * Tag set on every click event from this adapter, so subscribers can tell these apart from
     * other BaseListClickEvent posts.
     */
    public static final String CLICK_EVENT = "TodayLivingAdapter_click_item";

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public LivingAdapter(List<SubjectBean2> items, ArticleTopicInfoBean info) {
        this.items = items;
        topicInfo = info;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_topic, parent, false);
            return new ArticleTopicViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_live, parent, false);
            return new LiveViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header sits at 0 and items are shifted by one: with three items, positions 1 to 3
        // bind items[0] to items[2].
        if (getItemViewType(position) == TYPE_HEADER) {
            ArticleTopicViewHolder viewHolder = (ArticleTopicViewHolder) holder;
            viewHolder.bind(topicInfo);
        } else {
            LiveViewHolder viewHolder = (LiveViewHolder) holder;
            viewHolder.bind(items.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so the header appears only when there is at least one item.
        // Three items give four rows.
        return items.size() > 0 ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // 第一个位置要显示Header，其他位置显示正常Item
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Holder for one live session row; it registers itself as the row's click listener when it is
     * created.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView coverView;
        public DSTextView titleView;
        public DSTextView timeView;
        public DSTextView liveView;
        public DSTextView tagView;
        public DSTextView labelView;
        public ImageView statusIcon;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_course_cover);
            titleView = itemView.findViewById(R.id.txt_title);
            timeView = itemView.findViewById(R.id.txt_live_time);
            liveView = itemView.findViewById(R.id.tv_living);
            tagView = itemView.findViewById(R.id.tv_mamluk);
            labelView = itemView.findViewById(R.id.tv_medicine);
            statusIcon = itemView.findViewById(R.id.iv_appointed);
            itemView.setOnClickListener(this);
        }

        public void bind(SubjectBean2 item) {
            // A null or empty subjectImg skips the image request altogether.
            if (!TextUtils.isEmpty(item.subjectImg)) {
                ImageLoader.getInstance().load(item.subjectImg, coverView,
                        ViewUtil.dimenToPx(5),
                        2131165286,
                        R.mipmap.default_5_3,
                        R.drawable.default_course);
            }
            titleView.setText(item.subjectTitle);
            //以下是区分当前直播的状态以及设置tag
            labelView.setVisibility(View.VISIBLE);
            // The label always shows txt_mapping and statusIcon is always hidden, whatever
            // liveStatus holds.
            labelView.setText(R.string.txt_mapping);
            statusIcon.setVisibility(View.INVISIBLE);
            String timeString;
            boolean isLiving = false;    //是否在播
            // Only 9 and 0 are singled out; every other liveStatus value takes the live branch.
            if (item.liveStatus == 9) {
                //已结束
                isLiving = false;
                timeString = titleView.getContext().getString(R.string.txt_finished);
            } else if (item.liveStatus == 0) {
                //预约中
                isLiving = false;
                // startTime is multiplied by the long 1000L before the countdown is formatted, so
                // 1000 is passed as 1000000. The label text and the countdown are joined by one
                // space.
                timeString = titleView.getResources().getString(R.string.txt_subscriptions) + " " + TimeUtils.formatLiveCountdown(item.startTime * 1000L);
            } else {
                //直播
                isLiving = true;
                timeString = titleView.getResources().getString(R.string.txt_subscribe);
            }

            // The live marker and the time text take turns: live rows show liveView and hide
            // timeView, other rows the reverse. INVISIBLE keeps the hidden view's space in the
            // layout.
            liveView.setVisibility(isLiving ? View.VISIBLE : View.INVISIBLE);
            timeView.setVisibility(isLiving ? View.INVISIBLE : View.VISIBLE);
            // The text is set even when timeView is hidden, so the live branch's string is set but
            // never seen.
            timeView.setText(timeString);

            tagView.setVisibility(View.GONE);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // The click posts an event tagged CLICK_EVENT whose position comes from getAdapterPosition().
            BaseListClickEvent<Object> event = new BaseListClickEvent<>();
            event.tag = CLICK_EVENT;
            // The position counts the header row, so items[i] is reported as position i + 1.
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
