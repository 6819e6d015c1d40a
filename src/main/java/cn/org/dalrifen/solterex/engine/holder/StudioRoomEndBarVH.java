/*
 * Makes the whole row tappable and, on each tap, posts a BaseListClickEvent with TAG_CLICK_MORE
 * and no position or data set.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import de.greenrobot.event.EventBus;

public class StudioRoomEndBarVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final String TAG_CLICK_MORE = "StudioRoomEndBarVH_clicl_more";
    public StudioRoomEndBarVH(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        clickEvent.tag = TAG_CLICK_MORE;
        EventBus.getDefault().post(clickEvent);
    }
}
