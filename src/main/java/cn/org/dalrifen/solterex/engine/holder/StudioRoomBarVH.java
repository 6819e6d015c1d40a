/*
 * Binds a bar with two tappable areas, one for followed studios and one for studio history. A tap
 * posts a BaseListClickEvent that carries the adapter position, with a tag chosen by which area
 * was tapped.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

public class StudioRoomBarVH extends RecyclerView.ViewHolder implements View.OnClickListener {


    public static final String CLICK_ENTER_FOCUS_STUDIO = "StudioTopicVH_click_enter_focus_studio";
    public static final String CLICK_ENTER_STUDIO_HISTORY = "StudioTopicVH_click_enter_studio_history";

    public StudioRoomBarVH(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.rl_my_focus_studio).setOnClickListener(this);
        itemView.findViewById(R.id.rl_more_studio).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        baseListClickEvent.position = getAdapterPosition();
        // Only the two areas wired in the constructor reach this method, so one of these branches
        // sets the tag on each tap.
        if (v.getId() == R.id.rl_my_focus_studio) {
            baseListClickEvent.tag = CLICK_ENTER_FOCUS_STUDIO;
        } else if (v.getId() == R.id.rl_more_studio) {
            baseListClickEvent.tag = CLICK_ENTER_STUDIO_HISTORY;
        }
        EventBus.getDefault().post(baseListClickEvent);
    }
}
