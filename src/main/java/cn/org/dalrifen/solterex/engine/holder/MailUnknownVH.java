/*
 * Shows only the time of an unknown mail. A long tap can still request its deletion through
 * MailDeleteLongClick, so such mails can be removed.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Placeholder row for a mail of a type this version does not know (item_mail_unkonw); only its
 * time (seconds) is shown.
 */
public class MailUnknownVH extends RecyclerView.ViewHolder {
    private DSTextView timeView;

    public MailUnknownVH(View itemView) {
        super(itemView);
        timeView = (DSTextView) itemView.findViewById(R.id.tv_time);
        itemView.setOnLongClickListener(new MailDeleteLongClick(this));
    }

    public void bindTime(long time) {
        // Converts seconds to milliseconds as a long, the same way the mention rows do.
        timeView.setText(TimeHelper.formatPublishTime(time * 1000L));
    }
}
