/*
 * Child row of a classified video list. A tap on a row other than the current one marks playback
 * as started, reports the new position through PositionListener, then posts a
 * "playing_child_video" event with the position and view. The listener owns the current-position
 * state; this holder only reads and updates it through the interface.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.activity.SaveClassDetailActivity;

import de.greenrobot.event.EventBus;

public class ClassifyChildHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView tv_title;
    public TextView tv_duration;
    public ImageView iv_zb_icon;

    private PositionListener listener;

    public ClassifyChildHolder(View itemView, PositionListener listener) {
        super(itemView);
        this.listener = listener;
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        tv_duration = (TextView) itemView.findViewById(R.id.tv_duration);
        iv_zb_icon = (ImageView) itemView.findViewById(R.id.iv_zb_icon);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tapping the row that is already current does nothing, so the same item is not posted
        // again.
        if (listener.getCurPos() != getAdapterPosition()) {
            SaveClassDetailActivity.isPlayed = true;
            postPlayingEvent(v);
        }
    }

    private void postPlayingEvent(View v) {
        // The listener is updated before the event goes out, so its stored position already
        // matches the event's position when subscribers receive it.
        listener.onPosChange(getAdapterPosition());
        BaseListClickEvent<Object> event = new BaseListClickEvent<>();
        event.setPosition(getAdapterPosition());
        event.setView(v);
        event.setTag("playing_child_video");
        EventBus.getDefault().post(event);
    }

    /**
     * Supplied by the owner to read and record which adapter position is current.
     */
    public interface PositionListener {
        int getCurPos();

        void onPosChange(int position);
    }
}
