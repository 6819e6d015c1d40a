/*
 * Holds a row in the new friend request list: avatar, name, tips, time and a confirm button. A tap
 * on the confirm button, a tap on the avatar, and a long press on the whole row each post a
 * BaseListClickEvent on the default EventBus. Each event carries the adapter position, the touched
 * view and a fixed tag, and the action is left to subscribers that match that tag. The listeners
 * are set once in the constructor, so they stay in place however often the row is rebound.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class NewFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public SimpleDraweeView sdv_icon;
    public DSTextView tv_name;
    public DSTextView tv_tips;
    public DSTextView tv_time;
    public DSTextView tv_confirm;

    public NewFriendHolder(View itemView) {
        super(itemView);

        sdv_icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
        tv_name = (DSTextView) itemView.findViewById(R.id.tv_name);
        tv_tips = (DSTextView) itemView.findViewById(R.id.tv_tips);
        tv_time = (DSTextView) itemView.findViewById(R.id.tv_time);
        tv_confirm = (DSTextView) itemView.findViewById(R.id.tv_confirm);

        tv_confirm.setOnClickListener(this);
        sdv_icon.setOnClickListener(this);

        itemView.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent baseListClickEvent;
        // Only the confirm button and the avatar have this listener, so these two cases cover
        // every tap this method receives.
        switch (v.getId()) {
            case R.id.tv_confirm:
                baseListClickEvent = new BaseListClickEvent();
                baseListClickEvent.position = getAdapterPosition();
                baseListClickEvent.view = v;
                baseListClickEvent.tag = "click_to_comfirm_the_friend_request";
                EventBus.getDefault().post(baseListClickEvent);
                break;
            case R.id.sdv_icon:
                baseListClickEvent = new BaseListClickEvent();
                baseListClickEvent.position = getAdapterPosition();
                baseListClickEvent.view = v;
                baseListClickEvent.tag = "click_to_see_detail_info";
                EventBus.getDefault().post(baseListClickEvent);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        baseListClickEvent.position = getAdapterPosition();
        baseListClickEvent.view = v;
        baseListClickEvent.tag = "long_click_to_delete_friend_request";
        EventBus.getDefault().post(baseListClickEvent);
        return true;
    }
}
