/*
 * Shows one mission and reports taps on the default EventBus. bindData stores the group and child
 * indexes the adapter passes in. onClick sends them together with the flat adapter position,
 * because the flat position alone does not tell which group the mission belongs to.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.GroupListInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MissionItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.adapter.MissionAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

/**
 * One mission (item_mission_child): title, brief and whether it is finished. A tap posts
 * MissionAdapter.TAG_CLICK_ITEM with a GroupListInfoBean of its group and child index.
 */
public class MissionChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private DSTextView titleView;
    private DSTextView briefView;
    private View finishView;
    /**
     * Set on every bind; a tap before the first bind would report 0 and 0.
     */
    private int groupPosition;
    private int childPosition;

    public MissionChildHolder(View itemView) {
        super(itemView);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_mission_title);
        briefView = (DSTextView) itemView.findViewById(R.id.tv_mission_brief);
        finishView = itemView.findViewById(R.id.iv_mission_finish);
        itemView.setOnClickListener(this);
    }

    public void bindData(MissionItemBean bean, int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        titleView.setText(bean.title);
        briefView.setText(bean.brief);
        // GONE rather than INVISIBLE, so an unfinished mission does not reserve space for the
        // mark.
        finishView.setVisibility(bean.finish ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent<GroupListInfoBean> event = new BaseListClickEvent<>();
        event.tag = MissionAdapter.TAG_CLICK_ITEM;
        event.position = getAdapterPosition();
        event.view = v;
        // A new bean is made for every tap, so listeners can keep it without it changing when the
        // row is bound again.
        event.data = new GroupListInfoBean(groupPosition, childPosition);
        EventBus.getDefault().post(event);
    }
}
