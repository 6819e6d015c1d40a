/*
 * Binds a mention and turns taps into BaseListClickEvents on the default EventBus. The constructor
 * wires the row and the author view to onClick, and long taps to MailDeleteLongClick. bindData
 * stores the author's uid, which onClick later sends with author taps. MailReplyVH and
 * MailNoticeVH reuse this class on another layout and decide whether the reply view is clickable.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MailInteracationBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.MailInteractionAdaper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * A mention of the user (item_mail_at_me): author, text, topic and time.
 * A tap on the row posts MailInteractionAdaper.TAG_CLICK_TO_DETAIL, a tap on the author
 * TAG_CLICK_TO_HOMEPAGE with the author's uid as data, a tap on a shown reply view TAG_CLICK_TO_REPLY; all carry the
 * row position.
 */
public class MailAtMeVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private DSTextView authorView;
    private DSTextView briefView;
    private DSTextView topicView;
    private DSTextView timeView;
    /**
     * Kept from the last bind, because onClick only receives the view, not the bean.
     */
    private long uid;

    public MailAtMeVH(View itemView) {
        super(itemView);
        authorView = (DSTextView) itemView.findViewById(R.id.tv_title);
        briefView = (DSTextView) itemView.findViewById(R.id.tv_brief);
        topicView = (DSTextView) itemView.findViewById(R.id.tv_topic_title);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(this);
        authorView.setOnClickListener(this);
        itemView.setOnLongClickListener(new MailDeleteLongClick(this));
    }

    /**
     * time is in seconds.
     */
    public void bindData(MailInteracationBean bean) {
        uid = bean.uid;
        authorView.setText(bean.title);
        briefView.setText(bean.brief);
        topicView.setText(bean.topicTitle);
        // Seconds to milliseconds as a long: 1,700,000,000 becomes 1,700,000,000,000.
        timeView.setText(TimeHelper.formatPublishTime(bean.time * 1000L));
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        // Read at tap time, since the row may have moved since it was bound.
        event.position = getAdapterPosition();
        event.view = v;
        if (v == authorView) {
            event.tag = MailInteractionAdaper.TAG_CLICK_TO_HOMEPAGE;
            event.data = uid;
        } else if (v.getId() == R.id.tv_reply) {
            event.tag = MailInteractionAdaper.TAG_CLICK_TO_REPLY;
        } else {
            event.tag = MailInteractionAdaper.TAG_CLICK_TO_DETAIL;
        }
        EventBus.getDefault().post(event);
    }
}
