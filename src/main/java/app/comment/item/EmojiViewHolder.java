/*
 * Displays one emoji in a grid row and posts a "click_emoji_icon" bus event when the emoji text is
 * tapped.
 */
package app.comment.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import org.greenrobot.eventbus.EventBus;

public class EmojiViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public EmojiViewHolder(View itemView, int emojiIndex) {
        super(itemView);
        emojiView = itemView.findViewById(R.id.tv_emoji);
        // Only the emoji TextView listens, so taps on the rest of the row post nothing.
        emojiView.setOnClickListener(this);
        this.emojiIndex = emojiIndex;
    }

    public TextView emojiView;
    public int emojiIndex;

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        clickEvent.position = getAdapterPosition();
        clickEvent.view = emojiView;
        clickEvent.tag = "click_emoji_icon";
        // The index is fixed at construction, while position is read at click time. A recycled
        // holder therefore still reports the emojiIndex it was created with. The index is posted
        // boxed as an Integer.
        clickEvent.data = emojiIndex;
        EventBus.getDefault().post(clickEvent);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
