/*
 * Turns a long tap on any mail row into a delete request on the default EventBus. It keeps the
 * holder rather than a position, so the position is read at the moment of the tap.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.engine.constant.MailConstants;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

/**
 * A long tap on a mail row asks the mail page to offer deleting this mail: posts MailConstants.TAG_LONG_CLICK_DELETE
 * with the holder's position.
 */
public class MailDeleteLongClick implements View.OnLongClickListener {
    private final RecyclerView.ViewHolder holder;

    public MailDeleteLongClick(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = MailConstants.TAG_LONG_CLICK_DELETE;
        event.position = holder.getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
