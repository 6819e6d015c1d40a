/*
 * A row holding a channel CheckBox; tapping the box posts an event with the fixed tag
 * "choose_video_type", the adapter position and the box itself.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

public class VideoTopTypebarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CheckBox cb_channel_name;

    public VideoTopTypebarHolder(View itemView) {
        super(itemView);
        cb_channel_name = (CheckBox) itemView.findViewById(R.id.tv_channel_name);
        // Only the CheckBox listens, so taps elsewhere in the row post nothing. The box toggles
        // its checked state before this listener runs.
        cb_channel_name.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.position = getAdapterPosition();
        event.view = v;
        event.tag = "choose_video_type";
        EventBus.getDefault().post(event);
    }
}
