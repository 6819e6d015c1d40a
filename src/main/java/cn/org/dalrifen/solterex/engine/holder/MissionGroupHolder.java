/*
 * Holds a mission group's title view, looked up once, and sets its text on each bindTitle call.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Title row of one mission group (item_mission_group).
 */
public class MissionGroupHolder extends RecyclerView.ViewHolder {
    private DSTextView titleView;

    public MissionGroupHolder(View itemView) {
        super(itemView);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_group_title);
    }

    public void bindTitle(String title) {
        titleView.setText(title);
    }
}
