/*
 * Binds one recommendation row from a NewsListItemBean: cover image, title with an optional hot
 * tag and a read colour, a publish time or live status, a tag label or reward flag, and comment
 * and like counts. Tapping the row posts a BaseListClickEvent whose tag is tagPrefix + TAG_NORMAL
 * and whose position is the adapter position. Because the prefix is fixed at construction, several
 * lists can share this holder while subscribers tell their clicks apart.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.DurationUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class RecommendNormalVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG_NORMAL = "RecommendNormalVH_click_item";
    private SimpleDraweeView coverView;
    private DSTextView titleView;
    private DSTextView timeView;
    private DSTextView liveTagView;
    private DSTextView commentNumView;
    private DSTextView zanNumView;
    private DSTextView tagNameView;
    private ImageView rewardFlagView;
    private String tagPrefix;
    private int marginPx;

    public RecommendNormalVH(View itemView, String tagPrefix) {
        super(itemView);

        this.tagPrefix = tagPrefix;

        coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_class_cover);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        liveTagView = (DSTextView) itemView.findViewById(R.id.tv_living_tag);
        commentNumView = (DSTextView) itemView.findViewById(R.id.tv_comment_num);
        zanNumView = (DSTextView) itemView.findViewById(R.id.tv_zan_num);
        tagNameView = (DSTextView) itemView.findViewById(R.id.tv_tag_name);
        rewardFlagView = (ImageView) itemView.findViewById(R.id.img_reward_flag);

        itemView.setOnClickListener(this);
        marginPx = DimenUtils.dpToPx(8);
    }

    public void bindData(NewsListItemBean newsItemBean) {
        // The cover prefers url and falls back to minpicUrl. If both are null, the image is left
        // unchanged.
        if (newsItemBean.url != null) {
            coverView.setImageURI(newsItemBean.url);
        } else if (newsItemBean.minpicUrl != null) {
            coverView.setImageURI(newsItemBean.minpicUrl);
        }
        if (newsItemBean.hot) {
            StringUtil.addHotTag(titleView, newsItemBean.title);
        } else {
            titleView.setText(newsItemBean.title);
        }
        // Read items use the dimmer text_hasread_color so they stand apart from unread ones.
        titleView.setTextColor(newsItemBean.isRead ? itemView.getContext().getResources().getColor(R.color.text_hasread_color) : itemView.getContext().getResources().getColor(R.color.text_color));
        // time is in seconds. Multiplying by the long literal 1000L does the arithmetic in long,
        // so large second counts cannot overflow int on the way to milliseconds.
        String timeText = TimeHelper.formatPublishTime(newsItemBean.time * 1000L);

        // The tag label and the reward flag are mutually exclusive: the flag shows only when no
        // tag is shown and reward is true. Both use INVISIBLE rather than GONE, so they keep their
        // layout space.
        final boolean tag = shouldShowTag(newsItemBean);
        if (tag) {
            tagNameView.setVisibility(View.VISIBLE);
            final String tagText = buildTagText(newsItemBean);
            tagNameView.setText(tagText);
            rewardFlagView.setVisibility(View.INVISIBLE);
        } else {
            tagNameView.setVisibility(View.INVISIBLE);
            rewardFlagView.setVisibility(newsItemBean.reward ? View.VISIBLE : View.INVISIBLE);
        }

        boolean showLiveTag = false;
        // Types 6 and 7 are live items and replace the publish time. liveStatus 9 gives a finished
        // label ("已结束" for 6, "回顾" for 7). liveStatus 0 gives a preview with startTime, also in
        // seconds. Any other status counts as live now and turns on the live tag.
        if (newsItemBean.type == 7 || newsItemBean.type == 6) {
            if (newsItemBean.liveStatus == 9) {
                timeText = newsItemBean.type == 6 ? "已结束" : "回顾";
            } else if (newsItemBean.liveStatus == 0) {
                timeText = "预告 " + DurationUtil.formatTime(newsItemBean.startTime * 1000L);
            } else {
                timeText = "正在直播";
                showLiveTag = true;
            }
        }
        // While the live tag is shown the time view is hidden, though its text is still set below.
        if (showLiveTag) {
            liveTagView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.INVISIBLE);
        } else {
            liveTagView.setVisibility(View.INVISIBLE);
            timeView.setVisibility(View.VISIBLE);
        }
        timeView.setText(timeText);

        // If only one count is positive, it is shown in commentNumView and zanNumView is hidden.
        // For example, commNum 0 and zanNum 5 make commentNumView read "5赞". If neither is
        // positive, both views are gone.
        if (newsItemBean.commNum > 0 && newsItemBean.zanNum > 0) {
            commentNumView.setText(newsItemBean.commNum + "评论");
            commentNumView.setVisibility(View.VISIBLE);
            zanNumView.setText(newsItemBean.zanNum + "赞");
            zanNumView.setVisibility(View.VISIBLE);
        } else if (newsItemBean.commNum > 0) {
            commentNumView.setText(newsItemBean.commNum + "评论");
            commentNumView.setVisibility(View.VISIBLE);
            zanNumView.setVisibility(View.GONE);
        } else if (newsItemBean.zanNum > 0) {
            commentNumView.setText(newsItemBean.zanNum + "赞");
            commentNumView.setVisibility(View.VISIBLE);
            zanNumView.setVisibility(View.GONE);
        } else {
            commentNumView.setVisibility(View.GONE);
            zanNumView.setVisibility(View.GONE);
        }
    }

    /**
     * 是否需要显示标签，标签显示时不显示打赏标记
     */
    private boolean shouldShowTag(NewsListItemBean newsItemBean) {
        return newsItemBean.isTop || newsItemBean.type == 4 || newsItemBean.type == 7 || newsItemBean.type == 2 || newsItemBean.type == 3 || newsItemBean.type == 6;
    }

    /**
     * isTop is checked first, so a pinned video reads "置顶" rather than "视频". Every case that
     * shouldShowTag accepts has a branch here, so the empty default is never displayed.
     */
    private String buildTagText(NewsListItemBean newsItemBean) {
        String name = "";
        if (newsItemBean.isTop) {
            name = "置顶";
        } else if (newsItemBean.type == 4) {
            name = "专题";
        } else if (newsItemBean.type == 2) {
            name = "视频";
        } else if (newsItemBean.type == 3) {
            name = "频道";
        } else if (newsItemBean.type == 7 || newsItemBean.type == 6) {
            name = "直播";
        }
        return name;
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        baseListClickEvent.tag = tagPrefix + TAG_NORMAL;
        baseListClickEvent.position = getAdapterPosition();
        EventBus.getDefault().post(baseListClickEvent);
    }
}
