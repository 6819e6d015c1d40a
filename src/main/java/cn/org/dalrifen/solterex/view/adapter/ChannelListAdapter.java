/*
 * Lists Focus channel names as selectable text rows. A tap on a name posts a BaseListClickEvent,
 * tagged TAG_CLICK_ITEM and carrying the row's adapter position, on the default EventBus, so the
 * reaction lives in a subscriber rather than here. When cantClickFlag is set, unchecked rows are
 * disabled and only checked rows stay tappable.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ChannelListVH> {
    /**
     * Set through setCantClickFlag without any notify call, so rows already bound keep their old
     * enabled state until the list is refreshed.
     */
    private boolean cantClickFlag;
    private List<Focus> focusList;

    public ChannelListAdapter(List<Focus> focusList){
        this.focusList = focusList;
    }

    @Override
    public int getItemCount() {
        return focusList == null ? 0 : focusList.size();
    }

    public void  setCantClickFlag(boolean hasAddSelf){
        this.cantClickFlag = hasAddSelf;
    }

    @Override
    public void onBindViewHolder(ChannelListVH holder, int position) {
        holder.nameView.setText(focusList.get(position).getName());
        // Selected state always follows isChecked; only the enabled state depends on the flag, and
        // it is true for every row when the flag is off.
        if(cantClickFlag){
            holder.nameView.setEnabled(focusList.get(position).isChecked());
            holder.nameView.setSelected(focusList.get(position).isChecked());
        }else{
            holder.nameView.setEnabled(true);
            holder.nameView.setSelected(focusList.get(position).isChecked());
        }
    }

    @Override
    public ChannelListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);

        return new ChannelListVH(view);
    }

    public class ChannelListVH extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Copied into the tag field of each posted event to mark where the click came from.
         */
        public static final String TAG_CLICK_ITEM = "ChannelListVH_tag_click_item";
        private final DSTextView nameView;

        public ChannelListVH(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_channel_name);
            nameView.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            BaseListClickEvent event = new BaseListClickEvent();
            event.tag = TAG_CLICK_ITEM;
            // Read at tap time rather than at bind time, so it matches the list's current order
            // after changes.
            event.position = getAdapterPosition();
            EventBus.getDefault().post(event);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
