/*
 * Lays out a mission list as a header followed by titled groups of child rows, on top of
 * GroupBaseAdapter, which calls the create and bind hooks here with group and child indices. The
 * group count comes from mission.title and each group's child count from the matching entry in
 * mission.list, so the two lists line up by index. The header binds mission.num against
 * mission.total, groups bind their title, and children bind their entry together with both
 * indices.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MissionListBean;
import cn.org.dalrifen.solterex.engine.holder.MissionChildHolder;
import cn.org.dalrifen.solterex.engine.holder.MissionGroupHolder;
import cn.org.dalrifen.solterex.engine.holder.MissionHeaderHolder;

public class MissionAdapter extends GroupBaseAdapter<RecyclerView.ViewHolder> {

    private MissionListBean mission;

    public static final String TAG_CLICK_ITEM = "MissionAdapter_click_item";

    public MissionAdapter(MissionListBean mission) {
        this.mission = mission;
    }

    @Override
    public int getGroupCount() {
        // A null mission or a null title list gives zero groups, so the adapter can be built
        // before data arrives.
        return mission == null || mission.title == null ? 0 : mission.title.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: if mission.list holds [[a, b], [c]], group 0 has 2 children and group 1 has 1.
        return mission.list.get(groupPosition).size();
    }

    /**
     * getGroup and getChild return null; binding reads mission directly by index instead of
     * through them.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return new MissionHeaderHolder(inflater.inflate(R.layout.item_mission_header, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new MissionGroupHolder(inflater.inflate(R.layout.item_mission_group, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new MissionChildHolder(inflater.inflate(R.layout.item_mission_child, parent, false));
    }

    @Override
    protected void bindHeader(RecyclerView.ViewHolder holder) {
        ((MissionHeaderHolder) holder).bindProgress(mission.num, mission.total);
    }

    @Override
    protected void bindGroupViewHolder(RecyclerView.ViewHolder holder, int flatPosition, int groupPosition) {
        ((MissionGroupHolder) holder).bindTitle(mission.title.get(groupPosition));
    }

    /**
     * Both indices are passed on so the child holder knows which group and row it is showing.
     */
    @Override
    protected void bindChildViewHolder(RecyclerView.ViewHolder holder, int flatPosition, int groupPosition, int childPosition) {
        ((MissionChildHolder) holder).bindData(mission.list.get(groupPosition).get(childPosition), groupPosition, childPosition);
    }
}
