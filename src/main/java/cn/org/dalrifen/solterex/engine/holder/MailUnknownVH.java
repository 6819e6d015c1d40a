package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.constant.MailConstants;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * Placeholder row for a mail of a type this version does not know (item_mail_unkonw); only its
 * time (seconds) is shown.
 */
public class MailUnknownVH extends RecyclerView.ViewHolder {
    private DSTextView timeView;

    public MailUnknownVH(View itemView) {
        super(itemView);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        // A long tap asks the mail page to offer deleting this mail.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BaseListClickEvent event = new BaseListClickEvent();
                event.tag = MailConstants.TAG_LONG_CLICK_DELETE;
                event.position = getAdapterPosition();
                event.view = v;
                EventBus.getDefault().post(event);
                return true;
            }
        });
    }

    public void bindTime(long time) {
        timeView.setText(TimeHelper.formatPublishTime(time * 1000L));
    }
}
