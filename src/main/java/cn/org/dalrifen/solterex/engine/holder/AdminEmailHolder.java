/*
 * RecyclerView row for one administrator mail. The constructor looks up the three text views once
 * and wires a click listener and a MailDeleteLongClick long-press handler. bindData fills the
 * texts and converts the time from seconds to milliseconds for TimeHelper. A tap becomes a
 * BaseListClickEvent on the default EventBus, so the list's owner can react without holding this
 * holder.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SystemNotifiBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.MailStationAdaper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * A mail from the administrators (act_admin_email_item): title, brief and time. A tap posts MailStationAdaper.TAG_CLICK_ITEM with the row position.
 */
public class AdminEmailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private DSTextView titleView;
    private DSTextView briefView;
    private DSTextView timeView;

    public AdminEmailHolder(View itemView) {
        super(itemView);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        briefView = (DSTextView) itemView.findViewById(R.id.tv_brief);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(new MailDeleteLongClick(this));
    }

    /**
     * time is in seconds.
     */
    public void bindData(SystemNotifiBean bean) {
        titleView.setText(bean.title);
        briefView.setText(bean.brief);
        // The long literal makes the product a long, so 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms without int overflow.
        timeView.setText(TimeHelper.formatPublishTime(bean.time * 1000L));
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = MailStationAdaper.TAG_CLICK_ITEM;
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed
        // or laid out, so receivers should check for it.
        event.position = getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
