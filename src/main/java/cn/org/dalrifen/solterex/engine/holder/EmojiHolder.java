/*
 * Holder for one emoji cell. Tapping the icon text posts a BaseListClickEvent tagged
 * "click_emoji_icon" that carries the position and the icon value given at construction.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 表情ViewHolder
 */
public class EmojiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView ejtv_icon;
    /**
     * Fixed when the holder is built and never changed, so a reused holder reports the same
     * iconData for any position.
     */
    private int iconData;

    public EmojiHolder(View itemView, int iconData) {
        super(itemView);
        ejtv_icon = (TextView) itemView.findViewById(R.id.ejtv_icon);
        // Only the icon text is clickable, not the whole row, and the holder itself is the
        // listener.
        ejtv_icon.setOnClickListener(this);
        this.iconData = iconData;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.position = getAdapterPosition();
        // event.view is always ejtv_icon, because the click listener is set on no other view.
        event.view = ejtv_icon;
        event.tag = "click_emoji_icon";
        event.data = iconData;
        EventBus.getDefault().post(event);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
