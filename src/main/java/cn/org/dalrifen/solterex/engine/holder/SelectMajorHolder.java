/*
 * Caches the label and selection-mark views of one major in a selection list, and posts a tap on
 * the row to EventBus.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class SelectMajorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public DSTextView tv_select_item;
    public ImageView iv_select_item;//是否选中的标志

    public SelectMajorHolder(View parent) {
        super(parent);
        tv_select_item = (DSTextView) parent.findViewById(R.id.tv_select_item);
        iv_select_item = (ImageView) parent.findViewById(R.id.iv_select_item);
        parent.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        BaseListClickEvent listClickEvent = new BaseListClickEvent();
        // Subscribers recognise this event by the fixed "select_major" tag, and the position tells
        // them which major was tapped.
        listClickEvent.setTag("select_major");
        listClickEvent.setView(v);
        // Position is taken at tap time and is -1 if the holder has been detached from the
        // adapter.
        listClickEvent.setPosition(getAdapterPosition());
        EventBus.getDefault().post(listClickEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
