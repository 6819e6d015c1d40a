/*
 * End row of the good-at list. The whole row is clickable, and a tap posts an add event tagged
 * with this class's constant on the default EventBus.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

/**
 * The end row after the "good at" entries (act_good_at_end_item); a tap posts TAG_CLICK_ADD.
 */
public class GoodAtEndVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG_CLICK_ADD = "GoodAtEndVH_click_add";

    public GoodAtEndVH(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = TAG_CLICK_ADD;
        // The end row's adapter position. It can be RecyclerView.NO_POSITION (-1) while layout is
        // pending.
        event.position = getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
