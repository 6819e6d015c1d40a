/*
 * Good-at entry row. bindData shows the entry's name, and a tap on the delete image posts a delete
 * event with the row's adapter position, so the listener can tell which entry was meant.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * One "good at" entry (act_good_at_normal_item): its name and a delete button; a tap on the
 * button posts TAG_CLICK_DEL with the row position.
 */
public class GoodAtNormalVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static final String TAG_CLICK_DEL = "GoodAtNormalVH_click_del";
    private DSTextView nameView;

    public GoodAtNormalVH(View itemView) {
        super(itemView);
        nameView = (DSTextView) itemView.findViewById(R.id.tv_good_name);
        // Only the delete image gets the listener; taps elsewhere on the row post nothing.
        itemView.findViewById(R.id.img_del).setOnClickListener(this);
    }

    public void bindData(String name) {
        nameView.setText(name);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = TAG_CLICK_DEL;
        // Read at tap time, so it accounts for earlier deletions. It can be
        // RecyclerView.NO_POSITION (-1) while layout is pending.
        event.position = getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
