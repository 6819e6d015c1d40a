/*
 * Binds one video row of a topic page and posts its taps on EventBus under VideoTopicAdapter's
 * item tag; the click listener is set once in the constructor and reads only the position, not the
 * bound bean.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.VideoTopicAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * One video of a topic page (item_video_topic_normal): cover, title and lecturer. A tap posts
 * VideoTopicAdapter.TAG_CLICK_ITEM with the index of the video in the topic's list (the header
 * row is not counted).
 */
public class TopicItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView coverView;
    private DSTextView titleView;
    private DSTextView lecturerView;

    public TopicItemViewHolder(View itemView) {
        super(itemView);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        lecturerView = (DSTextView) itemView.findViewById(R.id.tv_pro_name);
        itemView.setOnClickListener(this);
    }

    public void bindVideoItem(SaveVideoListItemBean bean) {
        coverView.setImageURI(bean.coverpicUrl);
        titleView.setText(bean.title);
        lecturerView.setText(bean.proName);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = VideoTopicAdapter.TAG_CLICK_ITEM;
        // Subtracting one skips the header at adapter position 0, e.g. the first video at position
        // 1 posts 0; a tap while the position is NO_POSITION (-1) posts -2.
        event.position = getAdapterPosition() - 1;
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
