/*
 * Shows a department name and icon in a list row and turns a tap on the row into a
 * "select_department" bus event carrying the row's adapter position.
 */
package app.comment.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import org.greenrobot.eventbus.EventBus;

public class DepartmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public DepartmentViewHolder(View itemView) {
        super(itemView);
        tvDepName = itemView.findViewById(R.id.tv_dep_name);
        ivCurIcon = itemView.findViewById(R.id.iv_cur_icon);
        // The whole row listens, so a tap anywhere on it selects the department.
        itemView.setOnClickListener(this);
    }

    public TextView tvDepName;
    public ImageView ivCurIcon;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        clickEvent.position = getAdapterPosition();
        // The event's view is the name TextView, not the clicked row v, so subscribers get the
        // label rather than the container.
        clickEvent.view = tvDepName;
        clickEvent.tag = "select_department";
        EventBus.getDefault().post(clickEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
