/*
 * Header row of a list; a tap anywhere on the row posts an event tagged CLICK_TAG with the row's
 * adapter position.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

public class SubjectMemberListHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final String CLICK_TAG = "SubjectMemberListHeaderVH_show_action_dialog";
    public SubjectMemberListHeaderVH(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent listClickEvent = new BaseListClickEvent();
        listClickEvent.tag = CLICK_TAG;
        // No data is attached, so subscribers tell this event apart only by its tag.
        listClickEvent.position = getAdapterPosition();
        EventBus.getDefault().post(listClickEvent);
    }
}
