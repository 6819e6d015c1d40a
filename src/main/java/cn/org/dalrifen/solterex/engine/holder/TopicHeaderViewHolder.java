/*
 * Fills the header row of a video topic page from the topic bean, with the cover and summary views
 * looked up once in the constructor.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Header of a video topic page (item_video_topic_header): the topic cover and summary.
 */
public class TopicHeaderViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView coverView;
    private DSTextView summaryView;

    public TopicHeaderViewHolder(View itemView) {
        super(itemView);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover);
        summaryView = (DSTextView) itemView.findViewById(R.id.tv_description);
    }

    /**
     * A null topic (not loaded yet) leaves the header empty.
     */
    public void bindTopicInfo(ArticleTopicInfoBean topicInfo) {
        // Returning early keeps what the views last showed; a later bind fills the header once the
        // topic has loaded.
        if (topicInfo == null) {
            return;
        }
        coverView.setImageURI(topicInfo.coverpicUrl);
        summaryView.setText(topicInfo.summary);
    }
}
