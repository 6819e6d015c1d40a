/*
 * A row holding a tag label; a tap posts an event with the adapter position, the clicked view and
 * a tag built per instance.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

public class VideoTagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_tag;
    public String tag = "select_video_tag";

    public VideoTagHolder(View itemView, String tag) {
        super(itemView);
        tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        // The caller's prefix goes in front of the default, so "home" yields
        // "homeselect_video_tag" and several lists can share this holder while subscribers filter
        // by tag.
        this.tag  = tag + this.tag;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final BaseListClickEvent event = new BaseListClickEvent();
        event.position = getAdapterPosition();
        event.view = v;
        event.tag = tag;
        EventBus.getDefault().post(event);
    }
}
