/*
 * Shows one related-news row from a NewsListItemBean: cover image, title, a formatted publish
 * time, an optional comment count, a reward flag and one of two dividers. A tap posts a
 * BaseListClickEvent with the adapter position and a tag built from the prefix given at
 * construction. Callers must call bindData for each position, because every view state is set
 * again on each bind.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewsListItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * 相关资讯ViewHolder
 */
public class ArticleRelationVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView coverView;
    private DSTextView titleView;
    private DSTextView timeView;
    private DSTextView commentNumView;
    private DSTextView tagNameView;
    private ImageView rewardFlagView;
    private String tagPrefix;
    public View v_divider1;
    public View v_divider2;

    public ArticleRelationVH(View itemView, String tagPrefix) {
        super(itemView);
        this.tagPrefix = tagPrefix;
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.iv_class_cover);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        commentNumView = (DSTextView) itemView.findViewById(R.id.tv_comment_num);
        tagNameView = (DSTextView) itemView.findViewById(R.id.tv_tag_name);
        rewardFlagView = (ImageView) itemView.findViewById(R.id.img_reward_flag);
        v_divider1 = itemView.findViewById(R.id.v_divider1);
        v_divider2 = itemView.findViewById(R.id.v_divider2);
        itemView.setOnClickListener(this);
    }

    /**
     * isHideTopLine picks which of the two dividers is shown.
     */
    public void bindData(NewsListItemBean data, boolean isHideTopLine) {
        // url is preferred over minpicUrl. When both are null, no image call is made and the cover
        // keeps whatever it showed before.
        if (data.url != null) {
            FrescoUtils.showImageWithCompress(coverView, data.url, 1);
        } else if (data.minpicUrl != null) {
            FrescoUtils.showImageWithCompress(coverView, data.minpicUrl, 1);
        }
        titleView.setText(data.title);

        // data.time is treated as seconds and scaled to milliseconds, for example 1500000000
        // becomes 1500000000000L. The long literal makes the product long, so large values do not
        // overflow int.
        String time = TimeHelper.formatPublishTime(data.time * 1000L);
        tagNameView.setVisibility(View.INVISIBLE);
        rewardFlagView.setVisibility(data.reward ? View.VISIBLE : View.INVISIBLE);
        timeView.setText(time);
        // A zero or negative count hides the label with INVISIBLE rather than GONE, so the row
        // layout does not shift. A count of 5 shows "5评论".
        if (data.commNum > 0) {
            commentNumView.setText(data.commNum + "评论");
            commentNumView.setVisibility(View.VISIBLE);
        } else {
            commentNumView.setVisibility(View.INVISIBLE);
        }

        // Exactly one of the two dividers is visible: the top one when isHideTopLine is false, the
        // bottom one when it is true.
        v_divider1.setVisibility(isHideTopLine ? View.GONE : View.VISIBLE);
        v_divider2.setVisibility(isHideTopLine ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.position = getAdapterPosition();
        event.tag = tagPrefix + "ArticleVideoAdapter_click_relation_item";
        EventBus.getDefault().post(event);
    }
}
